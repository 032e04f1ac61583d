package store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The Play Store page of an app. */
public final class StoreUtils {
    private StoreUtils() {
    }

    /** Opens the app's page in the Play Store app, or on the web without it. */
    public static void openAppStorePage(Context context, String packageName) {
        // The market scheme needs a store app. Without one, ActivityNotFoundException opens the
        // web page instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Not caught: with no app for the web URL either, this throws to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
