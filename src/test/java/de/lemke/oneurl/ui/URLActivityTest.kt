/*
 * Tests the link details screen under Robolectric against a local HTTPS server on port 443, with
 * Conscrypt off. Each test stores a link through Repository in the app's Room database, then opens
 * URLActivity with that link's short URL as an extra and waits until the link is shown. The tests
 * press the screen's controls and check started intents, clipboard contents, saved files, toasts,
 * dialogs and database state. waitFor runs the main looper between checks while Room and Volley
 * work on other threads.
 */
package de.lemke.oneurl.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.di.OneUrlApp
import app.listeners.MainActivityCoroutine
import app.listeners.QrBottomSheetFragment
import app.model.SaveLocation
import app.listeners.SuccessCallback
import provider.TlyVariant
import app.network.Requests
import app.settings.commonUtilsSettings
import de.lemke.oneurl.data.database.AppDatabase
import flow.Repository
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import provider.ShortUrlProvider
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class URLActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            try {
                // The server's key store path is derived from the JVM's trust store path by
                // swapping trust.p12 for server.p12. A BindException means the port is already
                // taken and is not treated as a failure.
                StubServer.start(443, System.getProperty("javax.net.ssl.trustStore").replace("trust.p12", "server.p12"))
            } catch (alreadyRunning: BindException) {
                // a stand-in server started from the same target/stub-server is already listening
            }
        }
    }

    private val app = ApplicationProvider.getApplicationContext<OneUrlApp>()
    /**
     * Uses the app's own database, so links stored here are the ones URLActivity loads.
     */
    private val repository = Repository((app.singletonComponent.databaseProvider.get() as AppDatabase).dao())

    /**
     * Builds a link with a fixed long URL, title and description, inserts it and returns it so
     * tests can compare against it.
     */
    private fun stored(shortURL: String, provider: String = "da.gd") =
        URL(shortURL, "https://example.com/page", ShortUrlProvider(provider), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
            false, "Example", "An example page", ZonedDateTime.now()).also { runBlocking { repository.insert(it) } }

    /** Runs the main looper while background work (Room, Volley) goes on, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // At most 500 rounds with a 10 ms sleep each, about five seconds plus the idling time.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** FileProvider keeps its roots per authority in a static cache: drop the previous test's data folder. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun open(url: URL): URLActivity {
        val intent = Intent(app, URLActivity::class.java).putExtra(MainActivityCoroutine.EXTRA_SHORT_URL, url.shortURL)
        val activity = Robolectric.buildActivity(URLActivity::class.java, intent).setup().get()
        // The link loads asynchronously; a non-empty short URL field marks it as shown.
        waitFor { activity.binding.urlShort.text.isNotEmpty() }
        return activity
    }

    private fun clip(): String {
        val item = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0)
        // A copied link is clip text and the copied QR code a URI; either is returned as a string.
        return (item.text ?: item.uri).toString()
    }

    @Test
    fun showsTheLinkAndOpensOrSharesItThroughIntents() {
        val url = stored("https://da.gd/details")
        val activity = open(url)
        assertEquals("https://example.com/page", activity.binding.urlLong.text.toString())
        assertEquals("Provider: da.gd", activity.binding.urlProvider.text.toString())
        // The expected label uses the link's own formatAdded, so the test does not depend on the
        // date format.
        assertEquals("Added: " + url.formatAdded(), activity.binding.urlAdded.text.toString())
        // Intents are read from the application's shadow and consumed one per click, in order.
        val started = shadowOf(app)

        activity.binding.urlLongOpen.performClick()
        assertEquals("https://example.com/page", started.nextStartedActivity.dataString)
        activity.binding.urlShortOpen.performClick()
        assertEquals("https://da.gd/details", started.nextStartedActivity.dataString)
        activity.binding.urlShortShare.performClick()
        // Sharing the short URL goes through a chooser wrapping an intent with the link as
        // EXTRA_TEXT.
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("https://da.gd/details", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        // Sharing the QR code wraps an intent that carries the image as EXTRA_STREAM.
        activity.binding.urlQrShare.performClick()
        @Suppress("DEPRECATION")
        assertNotNull(started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun copiesTheLinksAndTheQrCodeToTheClipboard() {
        val activity = open(stored("https://da.gd/copy"))
        activity.binding.urlShortCopy.performClick()
        assertEquals("https://da.gd/copy", clip())
        activity.binding.urlLong.performLongClick()
        assertEquals("https://example.com/page", clip())
        activity.binding.urlQr.performLongClick()
        // The QR code is copied as a content URI under the app's FileProvider authority; the clip
        // text doubles as the assertion message.
        assertTrue(clip(), clip().startsWith("content://de.lemke.oneurl.fileprovider/"))
    }

    @Test
    fun qrSheetShowsTheCodeAndSavingGoesWhereTheSettingsSay() {
        val activity = open(stored("https://da.gd/qr"))
        // The save location is a global setting read at each save, so it can change between saves
        // on one screen.
        commonUtilsSettings.saveLocation = SaveLocation.DOWNLOADS
        activity.binding.urlQrShow.performClick()
        // The sheet fragment is added asynchronously.
        waitFor { activity.supportFragmentManager.fragments.any { it is QrBottomSheetFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<QrBottomSheetFragment>().single()
        assertEquals("https://da.gd/qr", sheet.binding.title.text.toString())
        assertNotNull(sheet.qrBitmap)

        sheet.binding.saveButton.performClick()
        // The file name is the short URL with its slash turned into an underscore, plus .png.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "da.gd_qr.png").isFile)
        commonUtilsSettings.saveLocation = SaveLocation.PICTURES
        activity.binding.urlQrSave.performClick()
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "da.gd_qr.png").isFile)
        // The toast names the folder and file of the save.
        assertEquals("Saved to Pictures/da.gd_qr.png", ShadowToast.getTextOfLatestToast())

        commonUtilsSettings.saveLocation = SaveLocation.CUSTOM
        activity.binding.urlQrSave.performClick()
        // CUSTOM starts a create-document request for a result instead of writing a file.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun favouriteIsStoredOnAndOff() {
        val activity = open(stored("https://da.gd/favourite"))
        activity.binding.urlFavorite.performClick()
        // The favourite flag is written asynchronously, so the database's current list is polled
        // until it flips.
        waitFor { runBlocking { repository.observeURLs().first().single { it.shortURL == "https://da.gd/favourite" }.favorite } }
        activity.binding.urlFavorite.performClick()
        waitFor { runBlocking { !repository.observeURLs().first().single { it.shortURL == "https://da.gd/favourite" }.favorite } }
    }

    @Test
    fun deleteAsksFirstThenTheLinkIsGone() {
        val url = stored("https://da.gd/delete")
        val activity = open(url)
        activity.binding.urlDelete.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancelling leaves the link stored and the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(runBlocking { repository.observeURLs().first() }.contains(url))
        assertFalse(activity.isFinishing)

        activity.binding.urlDelete.performClick()
        // The new dialog is detected by identity, since the cancelled one stays the latest until
        // it appears.
        waitFor { ShadowDialog.getLatestDialog() !== dialog }
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming deletes the link and finishes the screen.
        waitFor { activity.isFinishing }
        assertFalse(runBlocking { repository.observeURLs().first() }.contains(url))
    }

    @Test
    fun visitsRowShowsTheServiceCountAndStaysHiddenWithoutOne() {
        var shortURL: String? = null
        // Creates a short link through the local server with the app's request queue; any error
        // fails the test.
        Requests.queue.getInstance(app).add(TlyVariant.TLY.shorten(SuccessCallback { shortURL = it; Unit }, { e -> throw AssertionError(e.toString()) }, app, "https://example.com/visits", ""))
        waitFor { shortURL != null }
        // Two visits, each answered with a 301 that is not followed, give the count of 2 checked
        // below.
        repeat(2) {
            val connection = java.net.URI(shortURL!!).toURL().openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            assertEquals(301, connection.responseCode)
        }
        val activity = open(stored(shortURL!!, "t.ly"))
        activity.binding.actionButton.performClick()
        // The button stays disabled while the count is fetched.
        assertFalse(activity.binding.actionButton.isEnabled)
        waitFor { activity.binding.actionButton.isEnabled }
        assertEquals(View.VISIBLE, activity.binding.urlVisitsLayout.visibility)
        assertEquals("2", activity.binding.urlVisitsText.text.toString())

        // A link from a provider that gives no count: the button stays enabled and the visits row
        // stays hidden.
        val noCount = open(stored("https://da.gd/visits"))
        noCount.binding.actionButton.performClick()
        assertTrue(noCount.binding.actionButton.isEnabled)
        assertEquals(View.GONE, noCount.binding.urlVisitsLayout.visibility)
    }
}
