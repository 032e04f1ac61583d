/*
 * Checks under Robolectric that the help screen's email button starts a send-to intent with a
 * mailto address, the app name as subject and the help text as body.
 */
package de.lemke.oneurl.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lemke.oneurl.R;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Test
    public void emailButtonOpensNewEmailWithSubjectAndText() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        activity.findViewById(R.id.emailButton).performClick();
        // The intent reaches no real app; Robolectric records it, and getNextStartedActivity
        // returns it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals("mailto", started.getData().getScheme());
        // The scheme-specific part is the bare address, so subject and body travel only as extras.
        assertEquals("developer@example.com", started.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.app_name), started.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.commonutils_help_email_text), started.getStringExtra(Intent.EXTRA_TEXT));
    }
}
