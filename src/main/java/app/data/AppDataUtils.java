package app.data;

import android.app.ActivityManager;
import android.content.Context;

/** The app's own data. */
public final class AppDataUtils {
    private AppDataUtils() {
    }

    /** Asks the system to delete all of the app's data; on a phone the system then ends the app. */
    public static void deleteAppData(Context context) {
        // Code after this call may not run, because clearing ends the app's process.
        context.getSystemService(ActivityManager.class).clearApplicationUserData();
    }
}
