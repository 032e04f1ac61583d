// Stand-in for OneUI's DrawerNavigationView internals (not served): called members only.
package dev.oneuiproject.oneui.navigation.widget;

import android.view.MenuItem;

public class DrawerNavigationView {
    /** The item-selected listener (R8 name i). */
    public OnItemSelectedListener i;

    public interface OnItemSelectedListener {
        boolean onItemSelected(MenuItem item);
    }
}
