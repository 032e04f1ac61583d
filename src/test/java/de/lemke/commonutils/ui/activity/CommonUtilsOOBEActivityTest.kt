/*
 * Follows the first start: with no terms version accepted, MainActivity finishes at once and
 * starts CommonUtilsOOBEActivity. Opening the terms text leaves the accepted version at 0.
 * Pressing continue stores the current version, finishes the OOBE and starts MainActivity. A later
 * MainActivity then sets up without redirecting.
 */
package de.lemke.commonutils.ui.activity

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.settings.commonUtilsSettings
import de.lemke.oneurl.R
import de.lemke.oneurl.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommonUtilsOOBEActivityTest {
    @Test
    fun firstStartShowsTheTermsUntilTheyAreAccepted() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(first.isFinishing)
        val terms = shadowOf(first).nextStartedActivity
        assertEquals(CommonUtilsOOBEActivity::class.java.name, terms.component!!.className)

        // The OOBE is built from the intent MainActivity sent, as the system would start it.
        val oobe = Robolectric.buildActivity(CommonUtilsOOBEActivity::class.java, terms).setup().get()
        oobe.binding.tosText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(oobe.getString(R.string.commonutils_tos_content),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
        // Reading the terms accepts nothing; only continue does.
        assertEquals(0, commonUtilsSettings.acceptedTosVersion)

        oobe.binding.continueButton.performClick()
        // Idling the main looper lets the continue work posted there run before the setting is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(oobe.resources.getInteger(R.integer.commonutils_tos_version), commonUtilsSettings.acceptedTosVersion)
        assertTrue(oobe.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(oobe).nextStartedActivity.component!!.className)

        // Accepted once, the terms don't come back.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
