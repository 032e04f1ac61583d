// Stand-in for OneUI's AppInfoLayout update status "update available, press to update" (R8-renamed, not served): called members only.
package fa;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

public final class g_2 extends AppInfoLayout.Status {
    public static final g_2 a = new g_2();

    @Override
    public String toString() {
        return "Update available";
    }
}
