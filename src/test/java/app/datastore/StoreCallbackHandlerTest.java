/*
 * Checks on a Robolectric-built URLActivity that StoreCallbackHandler kind 4 fills and shows the
 * visits row for a number, hides it for null, and turns the action button back on.
 */
package app.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lemke.oneurl.ui.URLActivity;

@RunWith(RobolectricTestRunner.class)
public class StoreCallbackHandlerTest {
    @Test
    public void visitsCallbackShowsOrHidesTheVisitsRowAndReenablesTheActionButton() {
        URLActivity activity = Robolectric.buildActivity(URLActivity.class).setup().get();
        StoreCallbackHandler callback = new StoreCallbackHandler(4, activity);
        // The button is disabled first, so the later assertTrue can only pass if the callback
        // re-enabled it.
        activity.binding.actionButton.setEnabled(false);

        callback.invoke(7);
        assertEquals(View.VISIBLE, activity.binding.urlVisitsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.urlVisitsDivider.getVisibility());
        assertEquals("7", activity.binding.urlVisitsText.getText().toString());
        assertTrue(activity.binding.actionButton.isEnabled());

        // Null hides the row and its divider together; both go GONE.
        callback.invoke(null);
        assertEquals(View.GONE, activity.binding.urlVisitsLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.urlVisitsDivider.getVisibility());
    }
}
