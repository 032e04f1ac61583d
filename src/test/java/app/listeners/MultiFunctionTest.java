/*
 * Checks that MultiFunction kind 0, called with 3 and a URL, makes MainActivity start URLActivity
 * for that link.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.ZonedDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.CommonUtilsSettingsKt;
import de.lemke.oneurl.R;

import de.lemke.oneurl.ui.MainActivity;
import de.lemke.oneurl.ui.URLActivity;
import model.URL;
import provider.ShortUrlProvider;

@RunWith(RobolectricTestRunner.class)
public class MultiFunctionTest {
    @Test
    public void tapOnRowOpensUrlActivityForThatLink() {
        // Storing the current terms version as accepted lets MainActivity set up normally. Without
        // it, MainActivity finishes and opens the terms screen instead.
        CommonUtilsSettingsKt.getCommonUtilsSettings().setAcceptedTosVersion(RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.commonutils_tos_version));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        URL url = new URL("https://tinyurl.com/abc", "https://example.com/long", new ShortUrlProvider("tinyurl.com"),
                null, false, "", "", ZonedDateTime.now());

        new MultiFunction(0, activity).invoke(3, url);
        // Idling the main looper runs any work posted there before the started intent is read.
        shadowOf(activity.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(URLActivity.class.getName(), started.getComponent().getClassName());
        // The link reaches URLActivity as the shortURL string extra.
        assertEquals("https://tinyurl.com/abc", started.getStringExtra("shortURL"));
    }
}
