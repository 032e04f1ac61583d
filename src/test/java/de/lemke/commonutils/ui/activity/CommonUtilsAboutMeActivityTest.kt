/*
 * Clicks each link button of CommonUtilsAboutMeActivity and checks that it opens the URL held in
 * its string resource with ACTION_VIEW. It then checks that the email button starts a mailto
 * ACTION_SENDTO with the app name as subject and the preset text as body.
 */
package de.lemke.commonutils.ui.activity

import android.content.Intent
import android.view.View
import de.lemke.oneurl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonUtilsAboutMeActivityTest {
    @Test
    fun linksOpenTheirPagesAndEmailButtonWritesToTheDeveloper() {
        val activity = Robolectric.buildActivity(CommonUtilsAboutMeActivity::class.java).setup().get()
        // Maps each button id to the string resource that must become the started intent's data.
        val links = mapOf(
            R.id.websiteButton to R.string.commonutils_my_website,
            R.id.githubButton to R.string.commonutils_my_github,
            R.id.instagramButton to R.string.commonutils_my_insta,
        )
        for ((button, link) in links) {
            activity.requireViewById<View>(button).performClick()
            // nextStartedActivity removes the intent it returns, so each loop step sees only the
            // start its own click made.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(activity.getString(link), started.dataString)
        }

        activity.requireViewById<View>(R.id.emailButton).performClick()
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals(activity.getString(R.string.commonutils_app_name), email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(activity.getString(R.string.commonutils_about_email_text), email.getStringExtra(Intent.EXTRA_TEXT))
    }
}
