/*
 * Calls SuspendLambdaTask kinds directly through invoke(value, continuation).
 * suspendCoroutineUninterceptedOrReturn hands each task the running coroutine's continuation and
 * yields the task's result, whether it returns at once or resumes later. One test writes user
 * settings into a real Preferences DataStore kept in a temp directory. The other checks that an
 * edit which suspends still ends with its edited copy.
 */
package app.datastore

import android.app.Application
import app.data.DataStoreAccess
import app.domain.DataStoreUseCase
import app.listeners.SetValueAction
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import flow.UserSettings
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.MutablePrefs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuspendLambdaTaskTest {

    /** Kind 29 (the user-settings update) writes through the use case into the Preferences DataStore. */
    @Test
    fun settingsUpdateIsStored() = runBlocking {
        // SupervisorJob keeps one failed child job from cancelling the scope; the scope is
        // cancelled at the end so its IO work does not outlive the test.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dir = Files.createTempDirectory("settings").toFile()
        val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "user_settings.preferences_pb") }
        val task = SuspendLambdaTask(DataStoreUseCase(DataStoreAccess(store)), SetValueAction("https://example.com", 0), null, 29)
        suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(Unit, it) }
        // Reading the store back shows the write landed: the URL fills the first of four text
        // slots and the other three stay null.
        assertEquals(listOf("https://example.com", null, null, null), UserSettings.from(store.data.first()).texts)
        scope.cancel()
    }

    /** Kind 10 (a preferences edit) hands on the edited copy only after an edit that suspends has run. */
    @Test
    fun suspendingEditIsKept() = runBlocking {
        // yield suspends once, so the task has to resume after the edit rather than hand on the
        // copy before the edit ran.
        val edit: suspend (MutablePrefs) -> Unit = { yield(); it.map["text"] = "edited" }
        val prefs = suspendCoroutineUninterceptedOrReturn<Any?> { SuspendLambdaTask(edit, null, 10).invoke(MutablePrefs(mutableMapOf(), false), it) }
        assertEquals("edited", (prefs as MutablePrefs).map["text"])
    }
}
