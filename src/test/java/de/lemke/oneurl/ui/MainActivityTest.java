/*
 * Starts the main screen under Robolectric with no stored links and checks its drawer menu, the
 * empty-list view and the floating button. It then opens the drawer and checks that choosing the
 * help entry starts the help screen. The current terms version is marked as accepted before the
 * activity is built.
 */
package de.lemke.oneurl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.OneUrlApp;
import app.settings.CommonUtilsSettingsKt;
import de.lemke.oneurl.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnMainScreenWithDrawerDestinationsAndEmptyList() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OneUrlApp);
        // The accepted version is set to the one in resources before the activity is built, so the
        // test reaches the main screen it checks.
        CommonUtilsSettingsKt.getCommonUtilsSettings().setAcceptedTosVersion(RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.commonutils_tos_version));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.injected);

        Menu menu = activity.binding.navigationView.getMenu();
        int[] destinations = {R.id.qr_code_dest, R.id.provider_dest, R.id.help_dest, R.id.about_app_dest, R.id.about_me_dest, R.id.settings_dest};
        assertEquals(destinations.length, menu.size());
        // Order matters: the items must appear in exactly the array's order.
        for (int i = 0; i < destinations.length; i++) assertEquals(destinations[i], menu.getItem(i).getItemId());
        // With no links in the database the empty-list view shows.
        assertEquals(View.VISIBLE, activity.binding.noEntryView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fab.getVisibility());

        activity.binding.drawerLayout.openDrawer(activity.binding.navigationView, false);
        // Opening the drawer, even without animation, can post work; idling lets it finish before
        // the menu action runs.
        shadowOf(activity.getMainLooper()).idle();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.help_dest, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only the started class is compared, not extras or flags.
        assertEquals(HelpActivity.class.getName(), started.getComponent().getClassName());
    }
}
