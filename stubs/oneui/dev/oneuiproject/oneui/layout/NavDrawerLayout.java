// Stand-in for OneUI's NavDrawerLayout (not served by any registry): the members the app calls.
package dev.oneuiproject.oneui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.ActionModeListener;

/**
 * Stand-in for OneUI's NavDrawerLayout (not served by any registry): a plain AndroidX DrawerLayout
 * whose drawer can be switched off by a predicate, re-checked whenever the drawer is about to be
 * used (the app turns it off while a multi-selection is active).
 */
public class NavDrawerLayout extends DrawerLayout {

    /** Tells whether the drawer may be opened now. */
    public interface DrawerEnabledPredicate {
        boolean isDrawerEnabled();
    }

    private DrawerEnabledPredicate drawerEnabledPredicate;

    public NavDrawerLayout(Context context) {
        super(context);
    }

    public NavDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerEnabledPredicate(DrawerEnabledPredicate predicate) {
        drawerEnabledPredicate = predicate;
        updateDrawerLock();
    }

    /** Locks the drawer closed while the predicate says no. */
    public void updateDrawerLock() {
        boolean enabled = drawerEnabledPredicate == null || drawerEnabledPredicate.isDrawerEnabled();
        setDrawerLockMode(enabled ? LOCK_MODE_UNLOCKED : LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void openDrawer(View drawerView, boolean animate) {
        updateDrawerLock();
        // A locked drawer stays shut here, unlike DrawerLayout's own openDrawer, which opens it
        // from code even when locked.
        if (getDrawerLockMode(drawerView) == LOCK_MODE_UNLOCKED) super.openDrawer(drawerView, animate);
    }

    // Action-mode select-all members (called by ActivityCollector kind 5); startActionMode below
    // sets actionModeStarted and the views.

    /** Whether the action mode has started. */
    public boolean actionModeStarted;
    /** Selected-item count shown last; -1 before any. */
    public int selectedItemsCount = -1;
    /** Whether select-all is enabled. */
    public boolean selectAllEnabled = true;
    /** Select-all checkbox state; null leaves it as it is. */
    public Boolean selectAllChecked;
    public com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    public android.widget.TextView actionModeTitleTextView;
    public android.widget.CheckBox actionModeCheckBox;
    public View actionModeSelectAll;

    /** Makes sure the action-mode views exist; nothing to do in the stand-in. */
    public void ensureActionModeViews() {
    }

    /** Refreshes the action-mode menu after the count moved to or from 0; nothing to do in the stand-in. */
    public void refreshActionModeMenu() {
    }

    /** The action mode's listener. */
    public ActionModeListener actionModeListener;

    /** The activity hosting this layout (null if its context is not an AppCompatActivity). */
    public androidx.appcompat.app.AppCompatActivity getActivity$oneui_design_release() {
        android.content.Context context = getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof androidx.appcompat.app.AppCompatActivity) return (androidx.appcompat.app.AppCompatActivity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // Action mode of a list (members used by MainActivity and RefreshUrlListCoroutine): the first
    // Toolbar of the content shows the select-all box and the "N selected" title in place of its
    // own title and navigation icon.

    private android.widget.LinearLayout actionModeBar;
    private CharSequence savedTitle;
    private android.graphics.drawable.Drawable savedNavigationIcon;
    private androidx.appcompat.widget.Toolbar actionModeToolbar;
    private Runnable onEndActionMode;
    private kotlinx.coroutines.Job allSelectorJob;

    /**
     * Starts the action mode; the values of allSelectorStateFlow (selection.AllSelectorState) update
     * the title and the box while the activity is started (SuspendLambdaTask kind 11, which hands
     * each to ActivityCollector kind 5). onEnd runs when endActionMode() ends it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void startActionMode(ActionModeListener listener, kotlinx.coroutines.flow.StateFlow<?> allSelectorStateFlow, Runnable onEnd) {
        if (actionModeStarted) return;
        Context context = getContext();
        if (actionModeBar == null) {
            android.widget.CheckBox box = new android.widget.CheckBox(context);
            box.setText(de.lemke.oneurl.R.string.select_all);
            // The row around the box takes the tap (app.ui.util.ClickDispatcher kind 2 toggles the box).
            box.setClickable(false);
            box.setFocusable(false);
            android.widget.LinearLayout selectAll = new android.widget.LinearLayout(context);
            selectAll.setGravity(android.view.Gravity.CENTER_VERTICAL);
            selectAll.addView(box);
            selectAll.setOnClickListener(new app.ui.util.ClickDispatcher(2, this));
            actionModeTitleTextView = new android.widget.TextView(context);
            actionModeTitleTextView.setTextSize(18);
            actionModeTitleTextView.setPadding(24, 0, 0, 0);
            actionModeBar = new android.widget.LinearLayout(context);
            actionModeBar.setGravity(android.view.Gravity.CENTER_VERTICAL);
            actionModeBar.addView(selectAll);
            actionModeBar.addView(actionModeTitleTextView);
            actionModeCheckBox = box;
            actionModeSelectAll = selectAll;
            collapsingToolbarLayout = new com.google.android.material.appbar.CollapsingToolbarLayout(context);
        }
        actionModeListener = listener;
        onEndActionMode = onEnd;
        actionModeToolbar = findToolbar(this);
        if (actionModeToolbar != null) {
            savedTitle = actionModeToolbar.getTitle();
            savedNavigationIcon = actionModeToolbar.getNavigationIcon();
            actionModeToolbar.setTitle(null);
            actionModeToolbar.setNavigationIcon(null);
            actionModeToolbar.addView(actionModeBar);
        }
        actionModeStarted = true;
        selectedItemsCount = -1;
        actionModeCheckBox.setChecked(false);
        updateDrawerLock();
        allSelectorJob = kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getActivity$oneui_design_release()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new app.datastore.SuspendLambdaTask(allSelectorStateFlow, this, null, 11));
    }

    /** Whether the action mode is on. */
    public boolean isActionMode() {
        return actionModeStarted;
    }

    /** Ends the action mode (nothing if it is off): the toolbar gets its title back, then onEnd runs. */
    public void endActionMode() {
        if (!actionModeStarted) return;
        actionModeStarted = false;
        selectedItemsCount = -1;
        if (allSelectorJob != null) allSelectorJob.cancel(null);
        if (actionModeToolbar != null) {
            actionModeToolbar.removeView(actionModeBar);
            actionModeToolbar.setTitle(savedTitle);
            actionModeToolbar.setNavigationIcon(savedNavigationIcon);
        }
        if (onEndActionMode != null) onEndActionMode.run();
        updateDrawerLock();
    }

    private static androidx.appcompat.widget.Toolbar findToolbar(View view) {
        if (view instanceof androidx.appcompat.widget.Toolbar) return (androidx.appcompat.widget.Toolbar) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.appcompat.widget.Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
