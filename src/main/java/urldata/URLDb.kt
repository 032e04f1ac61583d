package urldata

import android.graphics.Bitmap
import java.time.ZonedDateTime

/**
 * One row of the `url` table (the entity the schema check names de.lemke.oneurl.data.database.URLDb).
 * [qr] is stored as a PNG BLOB, [added] as ISO-8601 text read back with ZonedDateTime.parse.
 */
data class URLDb(
    val shortURL: String,
    val longURL: String,
    val shortURLProvider: String,
    val qr: Bitmap,
    val favorite: Boolean,
    val title: String,
    val description: String,
    val added: ZonedDateTime,
)
