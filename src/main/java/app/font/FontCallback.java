/*
 * Receiver for a resolved Typeface, called by FontRequestCallback while it is not cancelled.
 */
package app.font;

import android.graphics.Typeface;

public interface FontCallback {
  void onFontLoaded(Typeface typeface);
}
