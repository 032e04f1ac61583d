// Stand-in for the SESL navigation bar's overflow popup (not served): called members only.
package menuwidgets;

import android.content.Context;
import android.view.View;

import menu.ItemMenu;
import menu.MenuPopup;

public class OverflowPopup extends MenuPopup {
    public OverflowPopup(Object presenter, Context context, ItemMenu menu, View anchor) {
    }
}
