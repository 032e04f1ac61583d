/*
 * Reads styled attributes into a c_2 shape, a clip flag, an overlap flag, an elevation and a
 * colour, and keeps an optional b_2 object in step with the last two. Both setters apply their
 * value to that object: it is dropped when elevation is set to 0 and created when a setter finds
 * it missing at a non-zero elevation. draw hands the current shape and the canvas clip bounds to
 * the object, then asks it to draw.
 */
package app.swipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import j0.c_2;
import l.b_2;

import lb.j_2;

public final class ShadowHelper {
    public final Context context;
    public c_2 shape;
    public boolean clipEnabled;
    public b_2 shadow;
    public int shadowColor;
    public boolean overlapping;
    public int elevation;

    public ShadowHelper(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.shape = c_2.e;
        this.clipEnabled = true;
        // -1 marks an unset colour, so setElevation calls c on the b_2 object only when the colour
        // differs from -1.
        this.shadowColor = -1;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, da.a_2.k, 0, 0);
        j_2.d(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
        // The values at indices 4, 3, 1 and 2 reach c_2.b in the order 2, 4, 3, 1, and a missing
        // attribute yields 0.
        int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(4, 0);
        int dimensionPixelSize2 = typedArrayObtainStyledAttributes.getDimensionPixelSize(3, 0);
        int dimensionPixelSize3 = typedArrayObtainStyledAttributes.getDimensionPixelSize(1, 0);
        int dimensionPixelSize4 = typedArrayObtainStyledAttributes.getDimensionPixelSize(2, 0);
        this.clipEnabled = typedArrayObtainStyledAttributes.getBoolean(0, true);
        this.shape = c_2.b(dimensionPixelSize4, dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3);
        // The default of 15 differs from the initial 0, so a b_2 object is created and given
        // d(15). An elevation attribute of 0 counts as no change and leaves shadow null.
        setElevation(typedArrayObtainStyledAttributes.getInt(7, 15));
        // With the default of -1 this matches the field and does nothing.
        setShadowColor(typedArrayObtainStyledAttributes.getColor(6, -1));
        this.overlapping = typedArrayObtainStyledAttributes.getBoolean(5, false);
        // The array must not be read after recycle, so every attribute is copied out first.
        typedArrayObtainStyledAttributes.recycle();
    }

    public final void draw(Canvas canvas) {
        b_2 shadowDrawable = this.shadow;
        if (shadowDrawable != null) {
            // Skips drawing when the shape is still c_2.e and the object's k is 0.
            if (!j_2.a(this.shape, c_2.e) || shadowDrawable.k != 0) {
                shadowDrawable.l = this.shape;
                canvas.getClipBounds(shadowDrawable.i);
                shadowDrawable.b(canvas);
            }
        }
    }

    public final void setElevation(int value) {
        if (this.elevation != value) {
            this.elevation = value;
            if (value == 0) {
                // A later non-zero elevation builds a fresh object and re-applies d and, if one
                // was set, the colour.
                this.shadow = null;
                return;
            }
            if (this.shadow == null) {
                this.shadow = new b_2(this.context, 0);
            }
            b_2 shadowDrawable = this.shadow;
            if (shadowDrawable != null) {
                shadowDrawable.d(value);
            }
            int color = this.shadowColor;
            if (color != -1) {
                b_2 shadowDrawable2 = this.shadow;
                if (shadowDrawable2 != null) {
                    shadowDrawable2.c(value, color);
                }
            }
        }
    }

    public final void setShadowColor(int color) {
        if (this.shadowColor != color) {
            this.shadowColor = color;
            // At elevation 0 the colour is only stored, and setElevation applies it once elevation
            // becomes non-zero.
            if (this.elevation != 0) {
                if (this.shadow == null) {
                    b_2 shadowDrawable = new b_2(this.context, 0);
                    this.shadow = shadowDrawable;
                    shadowDrawable.d(this.elevation);
                }
                b_2 shadowDrawable2 = this.shadow;
                if (shadowDrawable2 != null) {
                    shadowDrawable2.c(this.elevation, color);
                }
            }
        }
    }
}
