package intents;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import de.lemke.oneurl.R;

/** Handles the results of the app's file intents. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /**
     * Reports where a file that a save-to-file launcher (launcherId) wrote went: a toast with its
     * location. A result without a location (uri null) is only logged.
     */
    public static void handleResult(Context context, Uri uri, int launcherId) {
        // Logged before the null check, so every result leaves a log line.
        Log.d("IntentHelper", "launcher " + launcherId + " saved to " + uri);
        if (uri == null) {
            return;
        }
        // A document Uri's last segment names the file (e.g. "primary:Download/qr.png").
        String location = uri.getLastPathSegment();
        if (location == null) {
            // Falls back to the whole Uri when it has no path segment.
            location = uri.toString();
        }
        Toast.makeText(context, context.getString(R.string.file_saved_to, location), Toast.LENGTH_SHORT).show();
    }
}
