// Stand-in for SESL's SeslColorPickerDialog (not served): a plain dialog around the picker (colorPicker), OK hands its colour to the listener.
package colorpicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class SeslColorPickerDialog extends AlertDialog {
    public final SeslColorPicker colorPicker;

    public SeslColorPickerDialog(Context context, ColorListener listener, int currentColor, int[] recentColors, boolean opacityBar) {
        super(context);
        colorPicker = new SeslColorPicker(context, currentColor, recentColors);
        colorPicker.setOpacityBarEnabled(opacityBar);
        setView(colorPicker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> listener.onColorChanged(colorPicker.getColor()));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }
}
