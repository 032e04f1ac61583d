// Stand-in for OneUI's DrawerNavigationView internals (not served): called members only.
package dev.oneuiproject.oneui.navigation.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class DrawerNavigationView extends FrameLayout {
    public final MenuView j = new MenuView();
    private final DrawerState drawerState = new DrawerState();

    public DrawerNavigationView(Context context) {
        super(context);
    }

    public static DrawerState b(DrawerNavigationView view) {
        return view.drawerState;
    }

    public static final class MenuView {
        public Presenter m;
    }

    public static final class Presenter {
        public void applyOffset(float offset) {
        }
    }

    public static final class DrawerState {
        public float drawerOffset;
    }
}
