// Stand-in for OneUI AppInfoLayout's "update available, press to update" status (not served): called members only.
package status;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

public final class UpdateAvailableStatus extends AppInfoLayout.Status {
    public static final UpdateAvailableStatus INSTANCE = new UpdateAvailableStatus();

    private UpdateAvailableStatus() {
    }

    @Override
    public String toString() {
        return "Update available";
    }
}
