// Stand-in for OneUI AppInfoLayout's "update check failed" status (not served): called members only.
package status;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

public final class UpdateFailedStatus extends AppInfoLayout.Status {
    public static final UpdateFailedStatus INSTANCE = new UpdateFailedStatus();

    private UpdateFailedStatus() {
    }

    @Override
    public String toString() {
        return "Update check failed";
    }
}
