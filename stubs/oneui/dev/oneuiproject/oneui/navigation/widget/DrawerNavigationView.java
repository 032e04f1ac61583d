// Stand-in for OneUI's DrawerNavigationView internals (not served): called members only.
package dev.oneuiproject.oneui.navigation.widget;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

import kotlinx.coroutines.Job;

import menu.MenuHolder;

public class DrawerNavigationView extends FrameLayout {
    /** The item-selected listener. */
    public OnItemSelectedListener onItemSelectedListener;
    /** The menu view, holding its presenter. */
    public final MenuHolder menuView = new MenuHolder();
    /** The job that keeps the drawer offset applied. */
    public Job offsetJob;
    private final DrawerState drawerState = new DrawerState();

    public DrawerNavigationView(Context context) {
        super(context);
    }

    public static DrawerState getDrawerState(DrawerNavigationView view) {
        return view.drawerState;
    }

    public interface OnItemSelectedListener {
        boolean onItemSelected(MenuItem item);
    }

    public static final class Presenter {
        public void applyOffset(float offset) {
        }
    }

    public static final class DrawerState {
        public float drawerOffset;
    }
}
