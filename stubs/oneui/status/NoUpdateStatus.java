// Stand-in for OneUI AppInfoLayout's "no update available" status (not served): called members only.
package status;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

public final class NoUpdateStatus extends AppInfoLayout.Status {
    public static final NoUpdateStatus INSTANCE = new NoUpdateStatus();

    private NoUpdateStatus() {
    }

    @Override
    public String toString() {
        return "No update available";
    }
}
