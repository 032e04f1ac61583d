/*
 * Checks that links written through Repository survive closing and reopening the Room database. A
 * collector on the reopened instance forwards each list from observeURLs into a channel, so every
 * change yields one receive: the stored list, a favorite update and two deletions, all within ten
 * seconds.
 */
package flow

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import de.lemke.oneurl.data.database.AppDatabase
import de.lemke.oneurl.data.database.AppDatabase_Impl
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import provider.ShortUrlProvider
import urldata.UrlDatabaseOpenDelegate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the manifest's app.di.OneUrlApp is not in the build yet
class RepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call opens a new handle on the same named database, so a later call reads what an
     * earlier, closed one wrote.
     */
    private fun open() = Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME).build()

    private fun url(path: String) = URL("https://da.gd/$path", "https://example.com/$path", ShortUrlProvider("da.gd"),
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), false, "title $path", "description $path", ZonedDateTime.now())

    @Test
    fun linksSurviveReopeningTheDatabase() = runBlocking {
        val first = url("a")
        val second = url("b")
        open().run {
            Repository(dao()).run { insert(first); insert(second) }
            // Closing first makes the later reads come from storage, not from this instance.
            close()
        }
        val database = open()
        val repository = Repository(database.dao())
        // With an unlimited buffer, send never suspends, so each emission waits in order for the
        // receives below.
        val emissions = Channel<List<URL>>(Channel.UNLIMITED)
        val collector = launch(Dispatchers.Default) { repository.observeURLs().collect(emissions::send) }
        withTimeout(10_000) {
            val stored = emissions.receive()
            assertEquals(listOf(second, first), stored)
            assertEquals(first.added, stored[1].added)
            assertEquals("da.gd", stored[1].shortURLProvider.name)
            // Runs the generated schema check on the reopened connection; on a mismatch,
            // expectedFoundMsg becomes the failure text.
            val schema = performSuspending(database, true, false) { UrlDatabaseOpenDelegate(database as AppDatabase_Impl).onValidateSchema(it) }
            assertTrue(schema.expectedFoundMsg, schema.isValid)

            repository.update(first.copy(favorite = true))
            // single needs exactly one element equal to first, and that element must now carry
            // favorite = true.
            assertTrue(emissions.receive().single { it == first }.favorite)

            repository.delete(listOf(second))
            assertEquals(listOf(first), emissions.receive())
            repository.delete(first)
            assertEquals(emptyList<URL>(), emissions.receive())
        }
        // runBlocking waits for its children, so the endless collector must be cancelled before
        // the test can return.
        collector.cancel()
        database.close()
    }
}
