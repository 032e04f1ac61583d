// Stand-in for androidx.fragment FragmentManager internals (launched-fragment queue and fragment store, package-private): called members only.
package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;

public class FragmentRegistry {
    public final ArrayDeque<PermissionRequest> pendingPermissionRequests = new ArrayDeque<>();
    public final Store fragmentStore = new Store();

    public static boolean isLoggingEnabled(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    /** FragmentManager's fragment store. */
    public static class Store {
        public Fragment findActiveFragment(String who) {
            // Always null, unlike FragmentManager's lookup by who.
            return null;
        }
    }
}
