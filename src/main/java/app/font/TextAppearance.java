/*
 * Reads text styling from a style resource into fields, resolves a Typeface for it, and writes
 * typeface, size, letter spacing, color and shadow onto a TextPaint. font and fontLoaded act as a
 * shared cache: once fontLoaded is true, getTypeface and loadFontAsync return the cached font
 * instead of loading again. updateMeasureState picks the path. A font found synchronously is
 * applied at once. Otherwise a fallback from ensureTypeface is applied first, and loadFontAsync
 * later reapplies the loaded font to the same paint through ApplyFontCallback.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.datastore.preferences.protobuf.e1_2;

import i0.j_2;

import rb.e0_2;

public final class TextAppearance {
  public final ColorStateList textColor;
  public float textSize;
  public final String fontFamilyName;
  public final int fontId;
  public final int textStyle;
  public final int fontFamily;
  public final boolean hasLetterSpacing;
  public final float letterSpacing;
  public Typeface font;
  public boolean fontLoaded = false;
  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;

  public TextAppearance(Context context, int id) {
    TypedArray a = context.obtainStyledAttributes(id, u6.a_2.K);
    this.textSize = a.getDimension(0, 0);
    this.textColor = e0_2.z(context, a, 3);
    e0_2.z(context, a, 4);
    e0_2.z(context, a, 5);
    this.textStyle = a.getInt(2, 0);
    // A missing family attribute reads as 1, which ensureTypeface maps to sans serif.
    this.fontFamily = a.getInt(1, 1);
    // Index 12 is used over 10 when present, and both the resource id and the family name are read
    // from that same index.
    int ffi = a.hasValue(12) ? 12 : 10;
    this.fontId = a.getResourceId(ffi, 0);
    this.fontFamilyName = a.getString(ffi);
    a.getBoolean(14, false);
    this.shadowColor = e0_2.z(context, a, 6);
    this.shadowDx = a.getFloat(7, 0);
    this.shadowDy = a.getFloat(8, 0);
    this.shadowRadius = a.getFloat(9, 0);
    a.recycle();
    TypedArray a1 = context.obtainStyledAttributes(id, u6.a_2.x);
    this.hasLetterSpacing = a1.hasValue(0);
    this.letterSpacing = a1.getFloat(0, 0);
    a1.recycle();
  }

  /** Asynchronously loads the font corresponding to this TextAppearance. */
  public final void loadFontAsync(Context context, s.a_2 callback) {
    // Either branch leaves font set before any callback fires. getTypeface also marks fontLoaded
    // but ensureTypeface does not, so only the second branch can reach the asynchronous load.
    if (isFontInResources(context)) {
      getTypeface(context);
    } else {
      ensureTypeface();
    }

    if (this.fontId == 0) {
      this.fontLoaded = true;
    }
    // A cached font, or a zero fontId, is delivered at once with isAsync true. The load below runs
    // only for a nonzero fontId that is not yet loaded.
    if (this.fontLoaded) {
      callback.y(this.font, true);
      return;
    }

    try {
      i0.a_2 fl = new FontLoadCallback(this, callback);
      int resourceId = this.fontId;
      if (context.isRestricted()) {
        fl.a(-4);
      } else j_2.d(context, resourceId, new TypedValue(), 0, fl, false, false);
    } catch (Resources.NotFoundException e) {
      this.fontLoaded = true;
      callback.x(1);
    } catch (Exception e) {
      Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
      this.fontLoaded = true;
      callback.x(-3);
    }
  }

  /** Applies the given font and this TextAppearance's style to the provided TextPaint. */
  public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface font) {
    Configuration configuration = context.getResources().getConfiguration();
    Typeface fontToSet = e1_2.J(configuration, font);
    if (fontToSet != null) {
      font = fontToSet;
    }
    textPaint.setTypeface(font);
    int style = font.getStyle();
    // Style bits the request wants but the font lacks are simulated. For example, textStyle 3
    // (bold and italic) with a bold font gives ~1 & 3 = 2, so there is no fake bold but a -0.25
    // skew.
    int fake = ~style & this.textStyle;
    textPaint.setFakeBoldText((fake & 1) != 0);
    textPaint.setTextSkewX((fake & 2) != 0 ? -0.25F : 0.0F);
    textPaint.setTextSize(this.textSize);
    if (this.hasLetterSpacing) {
      textPaint.setLetterSpacing(this.letterSpacing);
    }
  }

  public final Typeface getTypeface(Context context) {
    if (this.fontLoaded) {
      return this.font;
    } else if (!context.isRestricted()) {
      try {
        this.font = j_2.c(context, this.fontId);
        if (this.font != null) {
          this.font = Typeface.create(this.font, this.textStyle);
        }
      } catch (UnsupportedOperationException e) {
      } catch (Resources.NotFoundException e) {
      } catch (Exception e) {
        Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
      }
    }

    // Whatever the load produced, ensureTypeface fills a null font, and fontLoaded is set so the
    // next call returns this result at once.
    this.ensureTypeface();
    this.fontLoaded = true;
    return this.font;
  }

  public final boolean isFontInResources(Context context) {
    // Returns false without a lookup when fontId is 0 or the context is restricted.
    if (this.fontId != 0 && !context.isRestricted()) {
      Typeface result = j_2.d(context, this.fontId, new TypedValue(), 0, null, false, true);
      return result != null;
    } else return false;
  }

  public final void ensureTypeface() {
    if (this.font == null && this.fontFamilyName != null) {
      this.font = Typeface.create(this.fontFamilyName, this.textStyle);
    }

    // Generic family fallback: 1 gives sans serif, 2 serif, 3 monospace, and anything else the
    // default typeface, each restyled with textStyle.
    if (this.font == null) {
      switch (this.fontFamily) {
        case 1:
          font = Typeface.SANS_SERIF;
          break;
        case 2:
          font = Typeface.SERIF;
          break;
        case 3:
          font = Typeface.MONOSPACE;
          break;
        default:
          font = Typeface.DEFAULT;
      }

      this.font = Typeface.create(this.font, this.textStyle);
    }
  }

  public final void updateDrawState(Context context, TextPaint textPaint, s.a_2 fontCallback) {
    // Measure state is applied first, so typeface, size and spacing are set before color and
    // shadow.
    this.updateMeasureState(context, textPaint, fontCallback);
    textPaint.setColor(
        this.textColor != null
            ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor())
            : -16777216);
    // Without a shadow color list the shadow color is 0, but the layer is still set from the
    // stored radius and offsets.
    int shadowColorInt =
        this.shadowColor != null
            ? this.shadowColor.getColorForState(
            textPaint.drawableState, this.shadowColor.getDefaultColor())
            : 0;
    textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorInt);
  }

  public final void updateMeasureState(Context context, TextPaint textPaint, s.a_2 fontCallback) {
    if (this.isFontInResources(context)) {
      this.applyFontToPaint(context, textPaint, this.getTypeface(context));
    } else {
      this.ensureTypeface();
      this.applyFontToPaint(context, textPaint, this.font);
      s.a_2 wrappedCallback = new ApplyFontCallback(this, context, textPaint, fontCallback);
      this.loadFontAsync(context, wrappedCallback);
    }
  }
}
