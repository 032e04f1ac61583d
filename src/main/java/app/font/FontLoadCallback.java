/*
 * Completion handler for TextAppearance's asynchronous font load. On success it caches the font
 * restyled with the appearance's text style and forwards it with isAsync false. On failure it
 * keeps the current font. Both paths set fontLoaded, so later calls skip reloading.
 */
package app.font;

import android.graphics.Typeface;

public final class FontLoadCallback extends i0.a_2 {

    public final TextAppearance textAppearance;
    public final s.a_2 callback;

    public FontLoadCallback(TextAppearance textAppearance, s.a_2 callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void i(Typeface font) {
        textAppearance.font = Typeface.create(font, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        callback.y(textAppearance.font, false);
    }

    @Override
    public final void h(int reason) {
        textAppearance.fontLoaded = true;
        callback.x(reason);
    }
}
