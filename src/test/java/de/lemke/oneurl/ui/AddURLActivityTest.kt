/*
 * Drives AddURLActivity end to end against StubServer on port 443. Conscrypt is off, so
 * Robolectric uses the JVM's own TLS provider. Helpers fill the link and alias fields and press
 * add, then poll the main looper until URLActivity starts or a new toast appears. The tests cover
 * shortening through a form service and a JSON service and the rows saved for them. They also
 * cover a blank link, a link StubServer lists as harmful, reused and clashing aliases, and a link
 * shared into the app that reaches the add screen through MainActivity.
 */
package de.lemke.oneurl.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.datastore.ActivityCollector
import provider.OgyService
import provider.TlyVariant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import provider.ShortUrlProvider
import server.StubServer
import java.net.BindException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The add screen against the stand-in server (stubs/server), as a user drives it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AddURLActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            try {
                // The server key store is taken to sit beside the trust store: a path ending in
                // trust.p12 becomes the same path ending in server.p12.
                StubServer.start(443, System.getProperty("javax.net.ssl.trustStore").replace("trust.p12", "server.p12"))
            } catch (alreadyRunning: BindException) {
                // a stand-in server started from the same target/stub-server is already listening
            }
        }

        /** Runs the main looper, giving the network and DataStore threads time, until [done]. */
        fun waitUntil(done: () -> Boolean) {
            // Up to 1000 rounds of idling plus a 10 ms sleep, so about ten seconds or more pass
            // before it gives up.
            for (i in 0 until 1000) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(10)
            }
            throw AssertionError("timed out")
        }

        /** The add screen with [provider] selected, its settings read. */
        fun openAddScreen(provider: ShortUrlProvider, intent: Intent? = null): AddURLActivity {
            val activity = Robolectric.buildActivity(AddURLActivity::class.java, intent).setup().get()
            // The provider is written to the stored user settings, and the activity only picks it
            // up when that change comes back to it, hence the wait.
            runBlocking { activity.updateUserSettings { it.copy(selectedShortURLProvider = provider) } }
            waitUntil { activity.selectedShortURLProvider == provider }
            return activity
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun add(activity: AddURLActivity, longURL: String, alias: String) {
        activity.longURLField.setText(longURL)
        activity.aliasField.setText(alias)
        activity.addButton.performClick()
    }

    private fun openedShortURL(): String {
        // Peeking does not consume the intent, so the next line still gets it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(URLActivity::class.java.name, started.component!!.className)
        return started.getStringExtra("shortURL")!!
    }

    private fun toastAfter(action: () -> Unit): String {
        // The count is taken before the action, so an older toast cannot end the wait.
        val toasts = ShadowToast.shownToastCount()
        action()
        waitUntil { ShadowToast.shownToastCount() > toasts }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun shorteningThroughFormAndJsonServicesSavesTheLinkAndOpensIt() {
        // nanoTime gives the alias a new value on each run, so a server still running from an
        // earlier run has not seen it.
        val alias = "form" + System.nanoTime()
        val form = openAddScreen(OgyService.INSTANCE)
        add(form, "https://example.com/form", alias)
        assertEquals("https://ogy.de/$alias", openedShortURL())
        // A successful shortening finishes the add screen.
        assertTrue(form.isFinishing)

        val json = openAddScreen(TlyVariant.TLY)
        add(json, "https://example.com/json" + System.nanoTime(), "")
        val tly = openedShortURL()
        // The JSON service picks the path itself, so only the prefix is checked; the short link
        // serves as the failure message.
        assertTrue(tly, tly.startsWith("https://t.ly/"))

        runBlocking {
            // Both rows are read back through the repository the activity uses; single fails if a
            // link was saved twice or not at all.
            val stored = form.accessUseCase.repository.observeURLs().first()
            val saved = stored.single { it.shortURLProvider == OgyService.INSTANCE && it.longURL == "https://example.com/form" }
            assertEquals("https://ogy.de/$alias", saved.shortURL)
            assertNotNull(saved.qr)
            // The JSON row is found by the long link still shown in that screen's field.
            assertEquals(tly, stored.single { it.shortURLProvider == TlyVariant.TLY && it.longURL == json.longURLField.text.toString() }.shortURL)
        }
    }

    @Test
    fun emptyLinkAndBlacklistedLinkShowTheirMessage() {
        val activity = openAddScreen(OgyService.INSTANCE)
        // A link of one space counts as empty.
        assertEquals("Enter a link to shorten.", toastAfter { add(activity, " ", "") })

        // A link on StubServer.BLACKLISTED_HOST brings up the harmful-link dialog instead of being
        // shortened.
        add(activity, "https://" + StubServer.BLACKLISTED_HOST + "/x", "")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("Listed as harmful by URLhaus"))
        // The positive button opens the link with ACTION_VIEW, and the add button is usable again
        // afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        assertTrue(activity.addButton.isEnabled)
    }

    @Test
    fun theSameLinkAndAliasOpenTheSavedLinkButTheAliasOnAnotherLinkIsTaken() {
        val alias = "taken" + System.nanoTime()
        add(openAddScreen(OgyService.INSTANCE), "https://example.com/first", alias)
        val shortURL = openedShortURL()

        // The same link with the same alias, on a new screen, opens the short link already saved.
        add(openAddScreen(OgyService.INSTANCE), "https://example.com/first", alias)
        assertEquals(shortURL, openedShortURL())

        val other = openAddScreen(OgyService.INSTANCE)
        // The same alias on another link is refused with a toast, and the add button comes back
        // on.
        assertEquals("This short link or alias is already taken.", toastAfter { add(other, "https://example.com/second", alias) })
        assertTrue(other.addButton.isEnabled)
    }

    @Test
    fun sharingALinkIntoTheAppFillsTheField() {
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/shared")
        // Asks the package manager which of the app's activities accepts shared text, so the test
        // follows the manifest; asSubclass then requires a MainActivity.
        val accepting = app.packageManager.resolveActivity(shared.setPackage(app.packageName), 0)!!.activityInfo
        val main = Robolectric.buildActivity(Class.forName(accepting.name).asSubclass(MainActivity::class.java), shared).setup().get()
        // ActivityCollector kind 3 is run once with an empty list, which is what makes
        // MainActivity pass the shared link on to AddURLActivity.
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { ActivityCollector(main, null, 3).invoke(emptyList<URL>(), it) } }
        val addIntent = shadowOf(app).nextStartedActivity
        assertEquals(AddURLActivity::class.java.name, addIntent.component!!.className)

        val activity = openAddScreen(OgyService.INSTANCE, addIntent)
        waitUntil { activity.longURLField.text.toString() == "https://example.com/shared" }
        // The shared link is also kept in the user settings as addURLLongURL.
        assertEquals("https://example.com/shared", runBlocking { activity.getUserSettings() }.addURLLongURL)
    }
}
