// Stand-in for OneUI's DrawerNavigationView internals (not served): called members only.
package dev.oneuiproject.oneui.navigation.widget;

import kotlinx.coroutines.Job;

import menu.MenuHolder;

public class DrawerNavigationView {
    public static int o;
    public MenuHolder j;
    public Job n;
}
