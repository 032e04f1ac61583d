// Stand-in for OneUI's DrawerNavigationView internals (not served): called members only.
package dev.oneuiproject.oneui.navigation.widget;

import android.view.MenuItem;

import kotlinx.coroutines.Job;

import menu.MenuHolder;

public class DrawerNavigationView {
    public static int o;
    /** The item-selected listener (R8 name i). */
    public OnItemSelectedListener i;
    public MenuHolder j;
    public Job n;

    public interface OnItemSelectedListener {
        boolean onItemSelected(MenuItem item);
    }
}
