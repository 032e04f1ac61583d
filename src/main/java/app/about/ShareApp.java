package app.about;

import android.app.Activity;
import android.content.Intent;

import de.lemke.oneurl.R;

/** Sharing the app. */
public final class ShareApp {
    private ShareApp() {
    }

    /** Lets the user share the app's Play Store link through another app. */
    public static void launch(Activity activity) {
        // The link is built from the running package name, so a build with another application id
        // shares its own store page.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.app_name)));
    }
}
