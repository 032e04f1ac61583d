package de.lemke.oneurl.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import urldata.UrlDao
import urldata.UrlDatabaseOpenDelegate

/** What room-compiler would generate; Room.databaseBuilder finds it by name (AppDatabase + "_Impl"). */
@Suppress("ClassName")
class AppDatabase_Impl : AppDatabase() {
    /**
     * There is one UrlDao per database, made on the first dao() call.
     */
    private val dao by lazy { UrlDao(this) }

    override fun dao(): UrlDao = dao

    override fun createOpenDelegate(): RoomOpenDelegate = UrlDatabaseOpenDelegate(this)

    /**
     * Only the url table is tracked, with no shadow tables or views.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), "url")

    /**
     * false: the url table has no foreign keys that need handling while it is cleared.
     */
    override fun clearAllTables() = performClear(false, "url")

    /** For UrlDatabaseOpenDelegate.onOpen (another package): the protected RoomDatabase step generated code calls there. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
