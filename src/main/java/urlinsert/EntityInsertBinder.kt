/*
 * Fills the eight parameters of the `url` insert statement from one URLDb, in column order;
 * EntityUpdateBinder reuses it and binds a ninth.
 */
package urlinsert

import android.graphics.Bitmap
import androidx.sqlite.SQLiteStatement
import java.io.ByteArrayOutputStream
import urldata.URLDb

/** Binds the 8 columns of the `url` insert, in table order. */
object EntityInsertBinder {
    @JvmStatic
    fun bind(statement: SQLiteStatement, entity: URLDb) {
        statement.bindText(1, entity.shortURL)
        statement.bindText(2, entity.longURL)
        statement.bindText(3, entity.shortURLProvider)
        // The bitmap is encoded as PNG bytes first, so the BLOB holds an image file; quality 100
        // has no effect on lossless PNG.
        statement.bindBlob(4, ByteArrayOutputStream().also { entity.qr.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        // SQLite has no boolean type, so favorite is stored as 1 or 0.
        statement.bindLong(5, if (entity.favorite) 1L else 0L)
        statement.bindText(6, entity.title)
        statement.bindText(7, entity.description)
        statement.bindText(8, entity.added.toString())
    }
}
