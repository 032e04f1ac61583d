// Stand-in for SESL Material's NavigationBarItemView (not served): called members only.
package navigation;

import android.content.Context;
import android.widget.FrameLayout;

import menu.MenuEntry;

public class NavItemView extends FrameLayout {
    private MenuEntry itemData;

    public NavItemView(Context context) {
        super(context);
    }

    public MenuEntry getItemData() {
        return itemData;
    }
}
