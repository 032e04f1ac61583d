// Stand-in for androidx.fragment FragmentManager's package-private LaunchedFragmentInfo: called members only.
package fragment;

public class PermissionRequest {
    public final String who;
    public final int requestCode;

    public PermissionRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
