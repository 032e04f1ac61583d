// Stand-in for OneUI DrawerNavigationView's menu-adapter text entry (not served): called members only.
package drawer;


import androidx.appcompat.view.menu.MenuItemImpl;

public class MenuAdapterTextEntry extends MenuAdapterEntry {
    public MenuItemImpl menuItem;
}
