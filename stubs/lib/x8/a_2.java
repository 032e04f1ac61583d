// Stand-in for Hilt's R8-merged static helpers (FragmentGetContextFix, Preconditions): called members only.
package x8;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** FragmentGetContextFix.isFragmentGetContextFixDisabled: the fix stays on. */
    public static boolean B(Context context) {
        return false;
    }

    /** Preconditions.checkState. */
    public static void f(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }
}
