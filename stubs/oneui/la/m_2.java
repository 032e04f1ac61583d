// Stand-in for OneUI's drawer navigation menu presenter (R8-renamed, not served): called members only.
package la;

import androidx.appcompat.view.menu.MenuItemImpl;

public class m_2 {
    public Adapter m;
    public Menu l;

    /** Updates the menu view. */
    public void g(boolean cleared) {
    }

    /** The presenter's item adapter. */
    public static class Adapter {
        /** Suspends updates while an item is handled. */
        public boolean m;

        /** Handles a click on an item itself; true when it was consumed. */
        public boolean v(MenuItemImpl item, boolean fromUser) {
            return false;
        }

        /** Marks the item as the checked one. */
        public void u(MenuItemImpl item) {
        }
    }

    /** The presenter's menu. */
    public static class Menu {
        /** Performs the item's action; true when it was performed. */
        public boolean q(MenuItemImpl item, m_2 presenter, int flags) {
            return false;
        }
    }
}
