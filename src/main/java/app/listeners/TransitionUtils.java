/*
 * Static helpers for display sizing and screen transitions: one converts dp to pixels through the
 * given display metrics, and two set the opening transition of the OOBE activity and of
 * MainActivity to the platform fade-in and fade-out animations.
 */
package app.listeners;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import de.lemke.commonutils.ui.activity.CommonUtilsOOBEActivity;
import de.lemke.oneurl.ui.MainActivity;

public abstract class TransitionUtils{
public static float dpToPixels(float f, DisplayMetrics displayMetrics){
// Maps a dp value to pixels; for example, 8 at density 2.0 gives 16.
return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_DIP, f, displayMetrics);
}

public static void applyOOBEFadeTransition(CommonUtilsOOBEActivity commonUtilsOOBEActivity){
// Only the open transition is overridden; closing transitions keep their default.
commonUtilsOOBEActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out);
}

public static void applyMainFadeTransition(MainActivity mainActivity){
mainActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out);
}}
