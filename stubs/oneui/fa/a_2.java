// Stand-in for OneUI's AppInfoLayout update status "updating / opening the store" (R8-renamed, not served): called members only.
package fa;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

public final class a_2 extends AppInfoLayout.Status {
    public static final a_2 a = new a_2();

    @Override
    public String toString() {
        return "Loading";
    }
}
