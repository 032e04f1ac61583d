// Stand-in for Hilt's FragmentGetContextFix as R8 merged it (the real one reads an entry point of Hilt's
// generated component, which this build does not have): called members only.
package hilt;

import android.content.Context;

public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    /** The fix stays on. */
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return false;
    }
}
