// Stand-in for a library's menu-item-selected listener that R8 merged into CallbackAdapter (the real interface is not identified): called members only.
package menu;

import android.view.MenuItem;

public interface MenuItemListener {
    boolean onItemSelected(MenuItem item);
}
