// Stand-in for OneUI DrawerNavigationView's menu presenter holder (not served): called members only.
package menu;

public class MenuHolder {
    public MenuItemHolder item;
}
