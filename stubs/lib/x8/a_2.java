// Stand-in for Hilt's FragmentGetContextFix as R8 merged it (the real one reads an entry point of Hilt's
// generated component, which this build does not have): called members only.
package x8;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** FragmentGetContextFix.isFragmentGetContextFixDisabled: the fix stays on. */
    public static boolean B(Context context) {
        return false;
    }
}
