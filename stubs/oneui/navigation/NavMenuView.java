// Stand-in for SESL Material's NavigationBarMenuView (not served): called members only.
package navigation;

import menu.ItemMenu;
import menu.MenuCallback;

public class NavMenuView {
    public ItemMenu menu;
    public NavPresenter presenter;
    /** Keeps a clicked item checked instead of toggling it. */
    public boolean keepChecked;
    /** The overflow menu. */
    public ItemMenu popupMenu;
    public MenuCallback menuCallback;
}
