/*
 * Builds the thumb styling for a fast scroller from resources and the theme. It reads the thumb
 * background layer, the thumb width range, a tint chosen by light or dark theme, and a highlight
 * taken from colorPrimary. It then creates a 350 ms show flow and a 150 ms hide flow, each with a
 * listener built on this instance. dispose releases both flows.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.animation.PathInterpolator;

import androidx.recyclerview.sesl.drawable.SeslFastScrollerBgDrawable;

import de.lemke.oneurl.R;

import app.animation.AnimatedValueFlow;
import disposables.Disposable;
import graphics.ColorHelper;
import theme.ThemeInfo;

public final class FastScrollerDrawables implements Disposable {
    public final AnimatedValueFlow showAnimator;
    public final AnimatedValueFlow hideAnimator;
    public final SeslFastScrollerBgDrawable thumbDrawable;
    public final int thumbTint;
    public final int highlightColor;
    public final float minThumbWidth;
    public final float maxThumbWidth;

    public FastScrollerDrawables(final Context context, final LayerDrawable d) {
        thumbDrawable = (SeslFastScrollerBgDrawable) d.findDrawableByLayerId(R.id.thumb_bg);
        Resources res = context.getResources();
        minThumbWidth = res.getDimension(R.dimen.sesl_fast_scroller_thumb_min_width);
        maxThumbWidth = res.getDimension(R.dimen.sesl_fast_scroller_thumb_max_width);
        // Alpha 255 makes the handle tint fully opaque whichever theme resource is picked.
        thumbTint = ColorHelper.withAlpha(res.getColor(ThemeInfo.isLightTheme(context) ? R.color.sesl_scrollbar_handle_tint_color_light : R.color.sesl_scrollbar_handle_tint_color_dark), 255);
        final TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId names the actual color resource.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        // Alpha 153 of 255 gives the highlight 60 percent opacity.
        highlightColor = ColorHelper.withAlpha(context.getResources().getColor(typedValue.resourceId), 153);
        final PathInterpolator interpolator = new PathInterpolator(0.22F, 0.25F, 0.0F, 1.0F);
        showAnimator = new AnimatedValueFlow(new AnimatorConfig(350L, interpolator),
                new AnimatorListener(this, 0), (byte) 0);
        // Control points (0,0) and (1,1) make this interpolator linear.
        final PathInterpolator interpolator2 = new PathInterpolator(0.0F, 0.0F, 1.0F, 1.0F);
        hideAnimator = new AnimatedValueFlow(new AnimatorConfig(150L, interpolator2),
                new AnimatorListener(this, 1));
        // Initial values are set without animating: the show flow starts at 0 and the hide flow
        // starts at thumbTint.
        showAnimator.snapTo(0.0F);
        hideAnimator.snapTo(thumbTint);
    }

    @Override
    public final void dispose() {
        showAnimator.dispose();
        hideAnimator.dispose();
    }
}
