package app.listeners;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import de.lemke.commonutils.ui.activity.CommonUtilsOOBEActivity;
import de.lemke.oneurl.ui.MainActivity;

public abstract class TransitionUtils{
public static float pixelsToDp(float f, DisplayMetrics displayMetrics){
// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this maps a dp value to pixels; for example, 8 at
// density 2.0 gives 16.
return TypedValue.deriveDimension((int)1, (float)f, (DisplayMetrics)displayMetrics);
}

public static void applyOOBEFadeTransition(CommonUtilsOOBEActivity commonUtilsOOBEActivity){
// The first argument 0 selects the opening transition; the two framework animation ids are passed
// as enter then exit.
commonUtilsOOBEActivity.overrideActivityTransition((int)0, (int)17432576, (int)17432577);
}

public static void applyMainFadeTransition(MainActivity mainActivity){
mainActivity.overrideActivityTransition((int)0, (int)17432576, (int)17432577);
}}
