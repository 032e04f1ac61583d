/*
 * Draws a rounded highlight behind the image of the ImageView it is attached to, then lets the
 * superclass draw over it. The highlight color is resolved from the theme's colorPrimary when c
 * runs. Selection state drives the paint: it snaps to the selected color when selected and fades
 * to transparent when deselected. The animator field is shared between onStateChange, which starts
 * fades, and jumpToCurrentState, which cancels them and sets the color at once.
 */
package drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import de.lemke.oneurl.R;

import i.e_2;

import j0.b_2;

import java.io.IOException;

import kotlin.collections.ArraysKt;

import org.xmlpull.v1.XmlPullParserException;

public final class StateFadeDrawable extends e_2 {

    public static final int TRANSPARENT = 0;

    /**
     * Fill paint for the highlight; it starts transparent and receives every state color change,
     * alpha and color filter.
     */
    public final Paint backgroundPaint;

    public final RectF imageBounds;

    // -1 means half the height of the mapped image bounds
    public float cornerRadius;

    /**
     * Last fade started; kept so a later state change or jump can cancel it before it writes more
     * colors.
     */
    public ValueAnimator animator;

    /**
     * Starts at -1 until c replaces it; it is both the selected color and the starting color of
     * every fade-out.
     */
    public int selectedColor;

    public StateFadeDrawable() {
        super(null, null);
        Paint paint = new Paint();
        paint.setColor(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.cornerRadius = -1.0f;
        this.backgroundPaint = paint;
        this.imageBounds = new RectF();
        this.selectedColor = -1;
    }

    @Override
    public final void c(Context context, Resources resources, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true)) {
            typedValue = null;
        }
        this.selectedColor = b_2.d(context.getColor(typedValue.resourceId), 204);
        super.c(context, resources, parser, attrs, theme);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        ImageView view;
        Drawable drawable;
        Drawable.Callback callback = getCallback();
        // Only an ImageView host has image bounds to follow; any other callback gets no highlight,
        // only the superclass drawing.
        if (callback instanceof ImageView) {
            view = (ImageView) callback;
        } else {
            view = null;
        }
        if (view != null && (drawable = view.getDrawable()) != null) {
            RectF src = new RectF(drawable.getBounds());
            RectF mappedBounds = this.imageBounds;
            // Maps the image drawable's own bounds through the image matrix into view coordinates,
            // so the highlight follows the scaled and positioned image rather than the whole view.
            view.getImageMatrix().mapRect(mappedBounds, src);
            float r = this.cornerRadius;
            if (r == -1.0f) {
                // Example: a mapped height of 48 gives a radius of 24, so the short ends become
                // full semicircles.
                r = mappedBounds.height() / 2.0f;
            }
            float cornerRadius = r;
            Paint paint = this.backgroundPaint;
            canvas.drawRoundRect(mappedBounds, cornerRadius, cornerRadius, paint);
        }
        // Runs after the highlight so the superclass content appears on top of it.
        super.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final void jumpToCurrentState() {
        super.jumpToCurrentState();
        // Cancelled first so a running fade cannot overwrite the snapped color on its next update.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        Paint paint = this.backgroundPaint;
        if (paint != null) {
            int[] state = getState();
            // Reads getState() here, whereas onStateChange checks the incoming set.
            if (ArraysKt.contains(state, android.R.attr.state_selected)) {
                if (paint.getColor() != this.selectedColor) {
                    paint.setColor(this.selectedColor);
                }
            } else if (paint.getColor() != 0) {
                paint.setColor(0);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean onStateChange(int[] stateSet) {
        boolean onStateChange = super.onStateChange(stateSet);
        // Nothing changes when the superclass reports no state change.
        if (onStateChange) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            Paint paint = this.backgroundPaint;
            if (paint != null) {
                // Selection snaps straight to the selected color with no animation.
                if (ArraysKt.contains(stateSet, android.R.attr.state_selected)) {
                    if (paint.getColor() != this.selectedColor) {
                        paint.setColor(this.selectedColor);
                    }
                } else if (paint.getColor() != 0) {
                    // Fades from selectedColor to transparent over 250 ms after a 100 ms delay,
                    // starting from selectedColor whatever non-zero color the paint held.
                    ValueAnimator ofArgb = ValueAnimator.ofArgb(this.selectedColor, 0);
                    ofArgb.setDuration(250L);
                    ofArgb.setStartDelay(100L);
                    // The listener receives the paint and this drawable for each animation update.
                    ofArgb.addUpdateListener(new ColorAnimatorListener(paint, this, 0));
                    ofArgb.start();
                    this.animator = ofArgb;
                }
            }
        }
        return onStateChange;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        super.setAlpha(alpha);
        Paint paint = this.backgroundPaint;
        // paint is null if a superclass constructor calls this override before the constructor
        // body assigns backgroundPaint.
        if (paint != null) {
            paint.setAlpha(alpha);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        Paint paint = this.backgroundPaint;
        if (paint != null) {
            // The filter also applies to the highlight, so both layers are filtered alike.
            paint.setColorFilter(colorFilter);
        }
    }
}
