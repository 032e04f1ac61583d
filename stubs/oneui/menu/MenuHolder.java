// Stand-in for OneUI DrawerNavigationView's menu view (not served): called members only.
package menu;

import dev.oneuiproject.oneui.navigation.widget.DrawerNavigationView;

public class MenuHolder {
    public MenuItemHolder item;
    /** The menu presenter. */
    public DrawerNavigationView.Presenter presenter;
}
