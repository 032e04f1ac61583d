// Stand-in for OneUI's SuggestionCardPreference (not served): called members only.
package dev.oneuiproject.oneui.preference;

import android.content.Context;

import androidx.preference.Preference;

public class SuggestionCardPreference extends Preference {
    public SuggestionCardPreference(Context context) {
        super(context);
    }
}
