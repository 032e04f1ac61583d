// Stand-in for SESL Material's NavigationBarPresenter (not served): called members only.
package navigation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.dispatch.TaskRunnable;
import menu.ItemMenu;
import menu.MenuCallback;
import menuwidgets.OverflowPopup;

public class NavPresenter {
    public Context context;
    public OverflowPopup popup;
    public AnchorHost anchorHost;
    /** The posted overflow opening, while it is pending. */
    public TaskRunnable pendingOpen;
    public MenuCallback callback;
    public ItemMenu rootMenu;

    /** The view the overflow popup is anchored to. */
    public static class AnchorHost extends FrameLayout {
        public View anchor;

        public AnchorHost(Context context) {
            super(context);
        }
    }
}
