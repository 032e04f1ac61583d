/*
 * Works the settings screen through its SettingsHost fragment: the QR code save location and the
 * deletion of app data. The deletion test puts one link into the app's real Room database through
 * Repository. It cancels the confirm dialog and sees the link stay. It then confirms and waits for
 * the activity to finish. After that the list is empty, the accepted terms version is back at 0
 * and the app's user data is cleared.
 */
package de.lemke.commonutils.ui.activity

import android.app.ActivityManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import app.di.OneUrlApp
import app.model.SaveLocation
import app.settings.commonUtilsSettings
import de.lemke.oneurl.data.database.AppDatabase
import flow.Repository
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import provider.ShortUrlProvider

@RunWith(RobolectricTestRunner::class)
class CommonUtilsSettingsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<OneUrlApp>()

    /**
     * Each call builds a new activity, so a second call shows the preference as the stored setting
     * restores it, not as the first screen left it.
     */
    private fun settings(): CommonUtilsSettingsActivity.SettingsHost =
        Robolectric.buildActivity(CommonUtilsSettingsActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentById(android.R.id.content) as CommonUtilsSettingsActivity.SettingsHost

    @Test
    fun changedSaveLocationIsKeptForTheQrCodes() {
        val preference = settings().findPreference<ListPreference>("save_location")!!
        // A fresh install shows the default save location.
        assertEquals(SaveLocation.default.name, preference.value)
        // What the preference's dialog does with the picked entry.
        if (preference.callChangeListener("DOWNLOADS")) preference.value = "DOWNLOADS"

        // The change listener stores the pick in commonUtilsSettings as the DOWNLOADS enum value.
        assertEquals(SaveLocation.DOWNLOADS, commonUtilsSettings.saveLocation)
        assertEquals("DOWNLOADS", settings().findPreference<ListPreference>("save_location")!!.value)
    }

    @Test
    fun deletingAppDataAfterConfirmationEmptiesTheList() {
        // The repository wraps the same database the app's singleton component holds, so it sees
        // what the screen deletes.
        val repository = Repository((app.singletonComponent.databaseProvider.get() as AppDatabase).dao())
        runBlocking {
            // The link carries an 8x8 bitmap, which fills the row's non-null qr column.
            repository.insert(URL("https://da.gd/a", "https://example.com/a", ShortUrlProvider("da.gd"),
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), false, "", "", ZonedDateTime.now()))
        }
        // A nonzero accepted version lets the last checks show that deletion resets it to 0.
        commonUtilsSettings.acceptedTosVersion = 1
        val host = settings()
        val delete = host.findPreference<Preference>("delete_app_data")!!

        // Cancel keeps everything.
        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runBlocking { repository.observeURLs().first() }.size)

        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // One looper idle does not finish the deletion, so the test sleeps in 20 ms steps and
        // idles again until the activity finishes, for at most 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (!host.requireActivity().isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(host.requireActivity().isFinishing)
        assertEquals(emptyList<URL>(), runBlocking { repository.observeURLs().first() })
        assertEquals(0, commonUtilsSettings.acceptedTosVersion)
        // Robolectric's ActivityManager shadow records that the app's user data was cleared.
        assertTrue(shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)
    }
}
