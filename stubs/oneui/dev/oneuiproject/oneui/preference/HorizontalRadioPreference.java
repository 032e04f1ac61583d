// Stand-in for OneUI's HorizontalRadioPreference (not served): called members only.
package dev.oneuiproject.oneui.preference;

import android.content.Context;

import androidx.preference.Preference;

public class HorizontalRadioPreference extends Preference {
    private String value;

    public HorizontalRadioPreference(Context context) {
        super(context);
    }

    /** Tells the change listener about the picked entry value. */
    public void a(CharSequence entryValue) {
        callChangeListener(entryValue);
    }

    /** Picks the entry with this value. */
    public void G(String entryValue) {
        value = entryValue;
    }
}
