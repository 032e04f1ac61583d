// Stand-in for appcompat's MenuBuilder as the SESL fork uses it (not served): called members only.
package menu;

import java.util.ArrayList;
import java.util.List;

public class ItemMenu {
    public MenuCallback callback;
    /** The visible items, filled by refreshItems(). */
    public final List<MenuEntry> items = new ArrayList<>();

    /** Performs the item's action; true when it was performed. */
    public boolean performItemAction(MenuEntry item, Object presenter, int flags) {
        return false;
    }

    public void refreshItems() {
    }
}
