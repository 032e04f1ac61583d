// Stand-in for OneUI's AppInfoLayout update status "no update available" (R8-renamed, not served): called members only.
package fa;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

public final class c_2 extends AppInfoLayout.Status {
    public static final c_2 a = new c_2();

    @Override
    public String toString() {
        return "No update available";
    }
}
