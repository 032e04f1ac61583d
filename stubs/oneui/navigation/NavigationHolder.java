// Stand-in for a OneUI drawer listener that knows its DrawerNavigationView (not served): called members only.
package navigation;

import dev.oneuiproject.oneui.navigation.widget.DrawerNavigationView;

import drawer.DrawerListener;

public class NavigationHolder implements DrawerListener {
    public DrawerNavigationView view;
}
