// Stand-in for OneUI's TipsCardPreference (not served): called members only.
package dev.oneuiproject.oneui.preference;

import android.content.Context;

import androidx.preference.Preference;

public class TipsCardPreference extends Preference {
    /** Told when the card's cancel button is pressed. */
    public CancelListener v;

    public TipsCardPreference(Context context) {
        super(context);
    }

    public interface CancelListener {
        void j(TipsCardPreference preference);
    }
}
