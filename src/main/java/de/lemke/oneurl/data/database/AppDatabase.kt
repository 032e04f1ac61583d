package de.lemke.oneurl.data.database

import androidx.room.RoomDatabase
import urldata.UrlDao

/** The app's Room database: one table, `url`. Built with Room.databaseBuilder(context, AppDatabase::class.java, NAME). */
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): UrlDao

    companion object {
        /**
         * The database file name. Another name opens a new, empty database.
         */
        const val NAME = "app_database"
    }
}
