package dev.oneuiproject.oneui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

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
        if (getDrawerLockMode(drawerView) == LOCK_MODE_UNLOCKED) super.openDrawer(drawerView, animate);
    }

    // Action-mode select-all members (called by ActivityCollector kind 5). The stand-in never
    // starts an action mode, so j0_3 stays false and the views stay unset.

    /** Whether the action mode has started. */
    public boolean j0_3;
    /** Selected-item count shown last; -1 before any. */
    public int k = -1;
    /** Whether select-all is enabled. */
    public boolean l = true;
    /** Select-all checkbox state; null leaves it as it is. */
    public Boolean m;
    public com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    public android.widget.TextView actionModeTitleTextView;
    public android.widget.CheckBox actionModeCheckBox;
    public View actionModeSelectAll;

    /** Makes sure the action-mode views exist; nothing to do in the stand-in. */
    public void i() {
    }

    /** Refreshes the action-mode menu after the count moved to or from 0; nothing to do in the stand-in. */
    public void q() {
    }

    /** The action mode's select-all checkbox (members used by app.ui.util.ClickDispatcher). */
    public CompoundButton Q;
    /** The action mode's listener. */
    public ActionModeListener n;

    /** The activity hosting this layout (null if its context is not an AppCompatActivity). */
    public androidx.appcompat.app.AppCompatActivity getActivity$oneui_design_release() {
        android.content.Context context = getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof androidx.appcompat.app.AppCompatActivity) return (androidx.appcompat.app.AppCompatActivity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
