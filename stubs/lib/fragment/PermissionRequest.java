// Stand-in for androidx.fragment FragmentManager's package-private LaunchedFragmentInfo: called members only.
package fragment;

public class PermissionRequest {
    public final String who;

    public PermissionRequest(String who) {
        this.who = who;
    }
}
