// Stand-in for OneUI AppInfoLayout's "updating / opening the store" status (not served): called members only.
package status;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

public final class LoadingStatus extends AppInfoLayout.Status {
    public static final LoadingStatus INSTANCE = new LoadingStatus();

    private LoadingStatus() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
