/*
 * Checks that TransformCollector kind 3 passes its downstream collector just the favorite links of
 * each list it gets.
 */
package app.datastore

import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import model.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import provider.ShortUrlProvider

class TransformCollectorTest {
    private fun url(path: String, favorite: Boolean) = URL("https://da.gd/$path", "https://example.com/$path",
        ShortUrlProvider("da.gd"), null, favorite, "", "", ZonedDateTime.now())

    @Test
    fun favoritesModeKeepsOnlyFavorites() = runBlocking {
        val emitted = mutableListOf<Any?>()
        val favorite = url("a", true)
        // One non-favorite and one favorite link give one emission, a list holding only the
        // favorite.
        TransformCollector({ emitted += it }, 3).emit(listOf(url("b", false), favorite))
        assertEquals(listOf(listOf(favorite)), emitted)
    }
}
