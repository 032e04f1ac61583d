package urlupdate

import androidx.sqlite.SQLiteStatement
import urldata.URLDb
import urlinsert.EntityInsertBinder

/** Binds the `url` update: the 8 new column values, then the shortURL of the WHERE clause (9). */
object EntityUpdateBinder {
    @JvmStatic
    fun bind(statement: SQLiteStatement, entity: URLDb) {
        EntityInsertBinder.bind(statement, entity)
        // Index 9 must be the WHERE placeholder; it gets the same shortURL as index 1.
        statement.bindText(9, entity.shortURL)
    }
}
