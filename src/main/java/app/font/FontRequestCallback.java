/*
 * Adapts s.a_2 results to a FontCallback. When x reports a reason it delivers the fallback
 * typeface given at construction, and on y it delivers the supplied typeface.
 */
package app.font;

import android.graphics.Typeface;

public final class FontRequestCallback extends s.a_2 {

  public final Typeface typeface;
  public final FontCallback callback;
  /**
   * This flag is set from outside, and once it is true neither method delivers anything.
   */
  public boolean cancelled;

  public FontRequestCallback(FontCallback callback, Typeface typeface) {
    this.typeface = typeface;
    this.callback = callback;
  }

  @Override
  public final void x(int reason) {
    if (!this.cancelled) {
      callback.onFontLoaded(this.typeface);
    }
  }

  @Override
  public final void y(Typeface typeface, boolean isAsync) {
    if (!this.cancelled) {
      callback.onFontLoaded(typeface);
    }
  }
}
