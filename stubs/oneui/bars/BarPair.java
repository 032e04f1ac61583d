// Stand-in for OneUI's pair of action-mode bars (toolbar + bottom navigation), not served: called members only.
package bars;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BarPair {
    public final Toolbar toolbar;
    public final BottomNavigationView bottomNavView;

    public BarPair(Toolbar toolbar, BottomNavigationView bottomNavView) {
        this.toolbar = toolbar;
        this.bottomNavView = bottomNavView;
    }
}
