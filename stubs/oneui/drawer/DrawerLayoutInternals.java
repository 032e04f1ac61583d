// Stand-in for a OneUI drawer layout internal (R8-renamed, not served): called members only.
package drawer;

import android.view.View;

public class DrawerLayoutInternals {
    /** The drawer pane. */
    public View drawerPane;

    /** Closes the given drawer pane. */
    public void closeDrawer(View drawer, boolean animate) {
    }
}
