/*
 * Routes the system back callbacks either to the drawer animator or to the base class behaviour.
 * An animation starts only while predictive back is enabled and the container is open and not
 * locked. Once started, later progress and cancel calls go to the animator, and invoke closes the
 * drawer before resetting the animator.
 */
package drawer;

import androidx.annotation.NonNull;

import backanimation.BackAnimator;

import listeners.LayoutChangeListener;

import navigation.BackEvent;

import widget.BoolSettingCoroutine;

/**
 * Predictive back for Drawer
 */
public final class DrawerBackCallback extends BackCallback {

    public final BoolSettingCoroutine drawerLayout;
    @NonNull
    public final BackAnimator backAnimator;

    public DrawerBackCallback(@NonNull BoolSettingCoroutine drawerLayout, @NonNull BackAnimator backAnimator) {
        super(drawerLayout);
        this.drawerLayout = drawerLayout;
        this.backAnimator = backAnimator;
    }

    @Override
    public void invoke() {
        // Closing also happens when the layout reports the drawer should close, even with no
        // animation running.
        if (backAnimator.isInProgress() || drawerLayout.getShouldCloseDrawer$oneui_design_release()) {
            // Closing right away needs a finished layout with none pending; otherwise the close is
            // deferred to a layout change listener.
            if (drawerLayout.isLaidOut() && !drawerLayout.isLayoutRequested()) {
                drawerLayout.getContainerLayout$oneui_design_release().close(true);
            } else {
                drawerLayout.addOnLayoutChangeListener(new LayoutChangeListener(1, drawerLayout));
            }
            // Called after the close so the scales reset while the drawer closes.
            backAnimator.invoke();
        } else {
            super.invoke();
        }
    }

    @Override
    public void start(BackEvent backEvent) {
        // Starts as true so that every case failing the enabled, open and unlocked checks falls
        // back to the base class.
        boolean shouldNotStartProgress = true;

        if (drawerLayout.predictiveBackEnabled && drawerLayout.getContainerLayout$oneui_design_release().isOpened()) {
            shouldNotStartProgress = drawerLayout.getContainerLayout$oneui_design_release().isLocked();
        }

        if (!shouldNotStartProgress) {
            backAnimator.start(backEvent);
        } else {
            super.start(backEvent);
        }
    }

    @Override
    public void progress(BackEvent backEvent) {
        if (backAnimator.isInProgress()) {
            backAnimator.progress(backEvent);
        } else if (drawerLayout.predictiveBackEnabled && drawerLayout.getContainerLayout$oneui_design_release().isOpened() && !drawerLayout.getContainerLayout$oneui_design_release().isLocked()) {
            // A gesture that becomes eligible mid-way starts here, and this event becomes the
            // baseline.
            backAnimator.start(backEvent);
        } else {
            super.progress(backEvent);
        }
    }

    @Override
    public void cancel() {
        if (backAnimator.isInProgress()) {
            backAnimator.cancel();
            // The layout is told of the cancel after the reset animation has been started.
            drawerLayout.onBackCancelled();
        } else {
            super.cancel();
        }
    }
}
