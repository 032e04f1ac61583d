// Stand-in for OneUI's drawer navigation menu presenter (R8-renamed, not served): called members only.
package drawer;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationMenuPresenter {
    public Adapter adapter;
    public Menu menu;

    /** Updates the menu view. */
    public void updateMenuView(boolean cleared) {
    }

    /** The presenter's item adapter. */
    public static class Adapter {
        /** Suspends updates while an item is handled. */
        public boolean updateSuspended;

        /** Handles a click on an item itself; true when it was consumed. */
        public boolean handleItemClick(MenuItemImpl item, boolean fromUser) {
            return false;
        }

        /** Marks the item as the checked one. */
        public void setCheckedItem(MenuItemImpl item) {
        }
    }

    /** The presenter's menu. */
    public static class Menu {
        /** Performs the item's action; true when it was performed. */
        public boolean performItemAction(MenuItemImpl item, NavigationMenuPresenter presenter, int flags) {
            return false;
        }
    }
}
