// Stand-in for SESL's DrawerLayout (not served) as its close-drawer accessibility command uses it: called members only.
package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerContainer extends DrawerLayout {
    public DrawerContainer(Context context) {
        super(context);
    }

    /** Whether the child is a drawer, i.e. its layout gravity is left or right (start or end). */
    public static boolean isDrawer(View child) {
        int gravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection());
        return (absoluteGravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    public int getLockMode(View drawer) {
        return getDrawerLockMode(drawer);
    }
}
