// Stand-in for a OneUI drawer layout internal (R8-renamed, not served): called members only.
package ka;

import android.view.View;

public class b_2 {
    /** The drawer pane. */
    public View R;

    /** Closes the given drawer pane. */
    public void w(View drawer, boolean animate) {
    }
}
