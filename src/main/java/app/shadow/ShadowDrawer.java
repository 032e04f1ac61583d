/*
 * Prepares paints, a path and stop-position tables for drawing a shadow from one base color. The
 * constructor derives three tinted versions of that color through setBaseColor and fills the inner
 * area with the darkest one. It makes the edge paint transparent and gives the corner and
 * edge-shadow paints the same filled, dithered setup.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {

    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint innerPaint;
    public final Paint edgeShadowPaint;
    public final Path path;
    /**
     * Holds a full ARGB color, not just an alpha value: for a black base this is 0x44000000, and
     * midAlpha and lightAlpha work the same way.
     */
    public int darkAlpha;
    public int midAlpha;
    public int lightAlpha;
    public static final int[] colors3;
    public static final float[] positions3;
    public static final float[] positions4;
    public static final int[] colors4;

    public ShadowDrawer() {
        path = new Path();
        edgePaint = new Paint();
        innerPaint = new Paint();
        // Must run after innerPaint is created, because setBaseColor writes to it.
        setBaseColor(0xFF000000);
        // Edge paint
        edgePaint.setColor(0x00000000);
        // Corner paint
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // Edge shadow paint (copy from corner paint)
        this.edgeShadowPaint = new Paint(this.cornerPaint);
    }

    public final void setBaseColor(int baseColor) {
        // Calculate shadow alpha values
        darkAlpha = ColorUtils.setAlphaComponent(baseColor, 0x44); // ~26%
        midAlpha  = ColorUtils.setAlphaComponent(baseColor, 0x14); // ~8%
        lightAlpha = ColorUtils.setAlphaComponent(baseColor, 0x00); // 0%

        // Apply to inner paint
        innerPaint.setColor(darkAlpha);
    }

    static {
        float[] positions = {0.0f, 0.5f, 1.0f};
        positions3 = positions;
        positions4 = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
        colors3 = new int[3];
        colors4 = new int[4];
    }

}
