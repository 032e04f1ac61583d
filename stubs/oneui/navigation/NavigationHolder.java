// Stand-in for a OneUI drawer listener that knows its DrawerNavigationView (not served): called members only.
package navigation;

import dev.oneuiproject.oneui.navigation.widget.DrawerNavigationView;

import settings.CheckChangeListener;

public class NavigationHolder implements CheckChangeListener {
    public DrawerNavigationView view;
}
