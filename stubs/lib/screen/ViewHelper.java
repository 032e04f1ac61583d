// Stand-in for core-splashscreen's private SplashScreen.Impl (installed by CacheHelper kind 25) and the EditText helper of kind 15: called members only.
package screen;

import android.app.Activity;
import android.widget.EditText;

import androidx.core.splashscreen.SplashScreen;

public class ViewHelper {
    public final Activity activity;
    public final EditText text;
    /** The splash screen install() put on the activity (null before, and for the EditText helper). */
    public SplashScreen splashScreen;

    public ViewHelper(Activity activity) {
        this.activity = activity;
        this.text = null;
    }

    public ViewHelper(EditText text) {
        this.activity = null;
        this.text = text;
    }

    /** Installs the splash screen on the activity through the library's public entry point. */
    public void install() {
        if (activity != null) splashScreen = SplashScreen.installSplashScreen(activity);
    }
}
