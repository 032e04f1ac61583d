// Stand-in for SESL's SeslColorPickerDialog (not served): a plain dialog around the picker (o), OK hands its colour to the listener.
package v2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import colorpicker.ColorListener;

public class b_2 extends AlertDialog {
    /** The picker (SeslColorPicker). */
    public final ColorPickerView o;

    public b_2(Context context, ColorListener listener, int currentColor, int[] recentColors, boolean opacityBar) {
        super(context);
        o = new ColorPickerView(context, currentColor, recentColors);
        o.setOpacityBarEnabled(opacityBar);
        setView(o);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> listener.onColorChanged(o.getColor()));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }
}
