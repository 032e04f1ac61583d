// Stand-in for core-splashscreen's private SplashScreen.Impl31 (API 31 and later): called members only.
package compat31;

import android.app.Activity;

import screen.ViewHelper;

public class ViewHelperV31 extends ViewHelper {
    public ViewHelperV31(Activity activity) {
        super(activity);
    }
}
