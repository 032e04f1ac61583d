// Stand-in for OneUI DrawerNavigationView's offset-following menu item (not served): called members only.
package menu;

public class MenuItemHolder {
    public float offset;

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
