// Stand-in for OneUI's DrawerMenuItemView (not served): called members only.
package dev.oneuiproject.oneui.navigation.widget;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

public class DrawerMenuItemView extends LinearLayout {
    private MenuItemImpl itemData;

    public DrawerMenuItemView(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
