/*
 * Exercises CommonUtilsAboutActivity under Robolectric: the version text, the update status that
 * the app-update check sets, and the intents its store, update and licences buttons start. start()
 * idles the main looper after setup, so the update check has finished before any assertion. The
 * second test flags an update on AppUpdates.manager before the activity starts. With that flag,
 * the update button opens the store page instead of checking again.
 */
package de.lemke.commonutils.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.about.AppUpdates
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonUtilsAboutActivityTest {
    private fun start(): CommonUtilsAboutActivity =
        Robolectric.buildActivity(CommonUtilsAboutActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsVersionFindsNoUpdateAndOpensStorePageAndLicences() {
        val activity = start()
        assertEquals("Version 1.0", activity.binding.versionText.text.toString())
        // With no update flagged, the check ends in NoUpdateStatus.
        assertSame(status.NoUpdateStatus.INSTANCE, activity.binding.appInfoLayout.updateStatus)

        // Without an update the update button only checks again.
        activity.binding.updateButton.performClick()
        idle()
        assertSame(status.NoUpdateStatus.INSTANCE, activity.binding.appInfoLayout.updateStatus)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.binding.playStoreButton.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A market URL with the app's own package id opens its store details page.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)

        activity.binding.licencesButton.performClick()
        // The licences button opens the Play services open-source licences list.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun updateFoundByTheStoreMakesTheUpdateButtonOpenTheStorePage() {
        // The update must be flagged before start(), because the check runs while the activity is
        // set up.
        AppUpdates.manager(ApplicationProvider.getApplicationContext()).setUpdateAvailable(2)
        val activity = start()
        assertSame(status.UpdateAvailableStatus.INSTANCE, activity.binding.appInfoLayout.updateStatus)
        assertEquals(UpdateAvailability.UPDATE_AVAILABLE, activity.appUpdateInfo!!.updateAvailability())

        activity.binding.updateButton.performClick()
        // After the click the status shows loading while the store page is opened.
        assertSame(status.LoadingStatus.INSTANCE, activity.binding.appInfoLayout.updateStatus)
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
