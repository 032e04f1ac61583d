/*
 * Wraps another s.a_2 callback for one TextPaint. On y it first applies the font to that paint
 * through the TextAppearance and then forwards the call, while x is forwarded unchanged.
 * TextAppearance.updateMeasureState builds it for its asynchronous load.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class ApplyFontCallback extends s.a_2 {

    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final s.a_2 callback;

    public ApplyFontCallback(
            TextAppearance textAppearance, Context context, TextPaint paint, s.a_2 callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void x(int reason) {
        callback.x(reason);
    }

    @Override
    public final void y(Typeface font, boolean isAsync) {
        textAppearance.applyFontToPaint(context, paint, font);
        callback.y(font, isAsync);
    }
}
