/*
 * Holds a context and a boolean flag as final fields, with no behaviour of its own.
 */
package app.preferences;

import android.content.Context;

/** Preference helper over the application context. */
public final class PreferenceUtils {
    public final Context context;
    public final boolean flag;

    public PreferenceUtils(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }
}
