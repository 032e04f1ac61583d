/*
 * Drives a back-gesture transform on one view and finishes the activity when the gesture
 * completes. c moves, shrinks and reports progress for each event, a returns the view and the
 * stored touch start to rest, and b closes the activity. The field i on state carries the first
 * touch Y between c calls, so a has to run before a new gesture for the vertical offset to start
 * fresh.
 */
package app.request;

import activities.ActivityUtils;

import android.view.View;
import android.view.animation.PathInterpolator;

import app.ui.tasks.z_2;

import lb.t_2;

import views.ProgressHolder;

public final class FinishOnBackAnimation extends z_2 {
    /**
     * When true, c leaves the view untouched and b finishes through
     * ActivityUtils.finishDialogActivity instead of finishAfterTransition.
     */
    public final boolean useDialogExit;
    public final g.k_2 activity;
    public final t_2 state;
    public final View view;
    public final float translationOffset;
    public final ProgressHolder progressHolder;

    public FinishOnBackAnimation(boolean useDialogExit, g.k_2 activity, t_2 state, View view, float translationOffset, ProgressHolder progressHolder,boolean enabled) {
        super(enabled);
        this.useDialogExit = useDialogExit;
        this.activity = activity;
        this.state = state;
        this.view = view;
        this.translationOffset = translationOffset;
        this.progressHolder = progressHolder;
    }

    @Override
    public final void a() {
        // Any negative value marks the touch start as unset, so the next c call captures it.
        this.state.i = -1.0f;
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }

    @Override
    public final void b() {
        if (this.useDialogExit) {
            ActivityUtils.finishDialogActivity(this.activity);
            return;
        }
        this.activity.finishAfterTransition();
    }

    @Override
    public final void c(b.c_2 backEvent) {
        lb.j_2.e(backEvent, "backEvent");
        float touchY = backEvent.b_3;
        if (this.useDialogExit) {
            return;
        }
        PathInterpolator interpolator = BackAnimationUtils.interpolator;
        float progress = interpolator.getInterpolation(backEvent.c);
        if (this.state.i < 0.0f) {
            this.state.i = touchY;
        }
        float differentDirection = interpolator.getInterpolation((touchY - this.state.i) / this.view.getHeight());
        float horizontalOffset = this.view.getWidth() / 20;
        // Width 400, offset 4, progress 0.5 and d of 0 give (20 - 4) * 0.5 = 8 px, and any other d
        // flips this to -8; width / 20 is integer division.
        this.view.setTranslationX((horizontalOffset - this.translationOffset) * progress * (backEvent.d == 0 ? 1 : -1));
        this.view.setTranslationY((this.view.getHeight() / 20 - this.translationOffset) * differentDirection);
        // Progress 0.5 gives scale 0.95 and a reported progress of 50.
        float scale = 1.0f - 0.1f * progress;
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);
        this.progressHolder.progress = progress * 100.0f;
        this.view.invalidateOutline();
    }
}
