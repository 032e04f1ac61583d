// Stand-in for OneUI's LayoutPreference (not served): called members only.
package dev.oneuiproject.oneui.preference;

import android.content.Context;
import android.view.View;

import androidx.preference.Preference;

public class LayoutPreference extends Preference {
    public LayoutPreference(Context context) {
        super(context);
    }

    /** Handles a click on the preference's layout. */
    public void x(View view) {
        performClick();
    }
}
