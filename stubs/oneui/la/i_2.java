// Stand-in for OneUI DrawerNavigationView's menu-adapter text entry (la.i_2, not served): called members only.
package la;

import androidx.appcompat.view.menu.MenuItemImpl;

public class i_2 extends g_2 {
    public MenuItemImpl a;
}
