// Stand-in for OneUI's ColorPickerPreference (not served): called members only.
package dev.oneuiproject.oneui.preference;

import android.content.Context;

import androidx.preference.Preference;

public class ColorPickerPreference extends Preference {
    private int value;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    /** Takes the colour picked in the dialog: tells the change listener, then keeps it. */
    public void E(int color) {
        if (callChangeListener(color)) {
            value = color;
        }
    }
}
