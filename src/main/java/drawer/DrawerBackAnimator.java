/*
 * Drives the drawer's predictive back animation. start records the first event's progress and the
 * content offset. Each progress call then scales the drawer from its outer edge, moves the content
 * pane to follow its inner edge, and rescales each child. cancel and invoke clear the stored event
 * and animate scales back to 1. backEvent is the shared state: it is non-null only between the
 * first start or progress call and the next cancel or invoke.
 */
package drawer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.e1_2;

import animation.InterpolatorUtils;

import backanimation.BackAnimator;

import container.DrawerHost;

import de.lemke.oneurl.R;

import navigation.BackEvent;

/**
 * Animator for predictive back gesture in drawer
 */
public final class DrawerBackAnimator implements BackAnimator {

    public final View drawerPane;
    public final View contentPane;

    /**
     * These three are fixed pixel amounts from 35, 30 and 26 dp; at density 2 they are 70, 60 and
     * 52 px.
     */
    public final float maxShrinkX;
    public final float sideShrink;
    public final float verticalShrink;
    public BackEvent backEvent;
    @NonNull
    public final TimeInterpolator interpolator;
    /**
     * Progress is measured from this baseline, so the animation begins at rest wherever the
     * gesture started.
     */
    public float initialProgress;
    /**
     * Set once per gesture and reused by progress and by the cancel reset.
     */
    public float translationRange;

    public DrawerBackAnimator(@NonNull DrawerHost input) {
        this.drawerPane = input.getDrawerPane();
        this.contentPane = input.getContentPane();

        final float density = drawerPane.getContext().getResources().getDisplayMetrics().density;
        maxShrinkX = density * 35f;
        sideShrink = density * 30f;
        verticalShrink = density * 26f;

        // Resolves the theme's interpolator, with the given fallback.
        interpolator = e1_2.P(drawerPane.getContext(),
                R.attr.motionEasingStandardDecelerateInterpolator,
                new PathInterpolator(0f, 0f, 0f, 1f));
    }

    @Override
    public void start(BackEvent backEvent) {
        this.backEvent = backEvent;
        initialProgress = backEvent.progress;

        // The content pane is moved by the drawer width, mirrored for right-to-left layouts.
        final int layoutDirection = drawerPane.getResources().getConfiguration().getLayoutDirection();
        // Layout direction 1 is right-to-left. A 600 px drawer gives -600 there and 600 otherwise.
        translationRange = layoutDirection == 1 ? -drawerPane.getWidth() : drawerPane.getWidth();
    }

    @Override
    public void progress(BackEvent bEvent) {
        final BackEvent previousEvent = backEvent;
        // Without a prior start, the event becomes the baseline and nothing is drawn for it.
        if (previousEvent == null) {
            Log.w("DrawerBackAnimator", "Must call startBackProgress() before updateBackProgress()");
            backEvent = bEvent;
            initialProgress = bEvent.progress;
            return;
        }

        // The frame is drawn from the newest event, which is stored for the next update.
        backEvent = bEvent;
        // The gesture and drawer sides are compared only by equality, giving four cases that
        // reduce to isGestureOnRight.
        final boolean isPredictiveBackToRight = (bEvent.swipeEdge == 0);
        // For example, initial 0.1 and newest 0.6 give 0.5.
        final float progress = bEvent.progress - initialProgress;

        // Nothing is animated unless the drawer has a positive width and height.
        final int width = drawerPane.getWidth();
        final float fWidth = width;
        if (fWidth <= 0f) return;

        final int height = drawerPane.getHeight();
        final float fHeight = height;
        if (fHeight <= 0f) return;

        final float curveProgress = interpolator.getInterpolation(progress);

        final boolean isDrawerOnLeft = (Gravity.getAbsoluteGravity(Gravity.START, drawerPane.getLayoutDirection())
                & Gravity.LEFT) == Gravity.LEFT;
        // The gesture counts as on the right when both flags match, for example swipe edge 0 with
        // a left-hand drawer.
        final boolean isGestureOnRight = (isPredictiveBackToRight == isDrawerOnLeft);

        // Normalise the dimension effects
        final float baseX = this.maxShrinkX / fWidth;
        final float baseXInRtl = this.sideShrink / fWidth;
        final float baseYInRtl = verticalShrink / fHeight;

        // Scale the drawer pane from its outer edge.
        drawerPane.setPivotX(isDrawerOnLeft ? 0 : width);
        // The shrink is negative (drawer narrows) unless the gesture is on the right, where it is
        // positive (drawer widens).
        final float shrink = InterpolatorUtils.lerp(0, isGestureOnRight ? baseXInRtl : -baseX, curveProgress);
        final float scaleX = 1f + shrink;
        final float scaleY = 1f - InterpolatorUtils.lerp(0, baseYInRtl, curveProgress);
        drawerPane.setScaleX(scaleX);
        drawerPane.setScaleY(scaleY);

        // With the pivot at the outer edge, the inner edge moves by shrink times width. Adding
        // this to the base offset keeps the content pane against it.
        final float translation = this.translationRange + (drawerPane.getResources().getConfiguration()
                .getLayoutDirection() == 1 ? (-shrink * fWidth) : (shrink * fWidth));
        contentPane.setTranslationX(translation);

        // Each child gets its own pivot and scale.
        if (drawerPane instanceof ViewGroup) {
            final int childCount = ((ViewGroup) drawerPane).getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View view = ((ViewGroup) drawerPane).getChildAt(i);
                // Pivots are given in each child's own coordinates. Y at -top puts the vertical
                // pivot on the drawer's top edge.
                view.setPivotX(isDrawerOnLeft ? width - view.getRight() + view.getWidth() : -view.getLeft());
                view.setPivotY(-view.getTop());
                final float horizontalScale = isGestureOnRight ? 1f - shrink : 1f;
                // Avoid dividing by a zero vertical scale.
                final float verticalScale;
                if (0f != scaleY) {
                    // The combined size of a child on each axis then matches: scaleY times this
                    // value equals scaleX times horizontalScale. For example, 1.05, 0.97 and 0.95
                    // give about 1.028, and both axes come out near 0.9975.
                    verticalScale = (scaleX / scaleY) * horizontalScale;
                } else {
                    verticalScale = 1f;
                }
                view.setScaleX(horizontalScale);
                view.setScaleY(verticalScale);
            }
        }
    }

    @Override
    public void cancel() {
        // A cancel without a running animation only logs. invoke at 263 returns silently instead.
        if (backEvent == null) {
            Log.w("DrawerBackAnimator", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
            return;
        }

        backEvent = null;
        animateReset(true);
    }

    @Override
    public void invoke() {
        if (backEvent == null) return;

        backEvent = null;
        animateReset(false);
    }

    /**
     * Scale X animations go in the outer set. Scale Y, and on cancel the content translation, go
     * in the nested set.
     */
    public void animateReset(boolean isCancelled) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);

        AnimatorSet animatorSet2 = new AnimatorSet();
        // A committed back waits 250 ms before the vertical reset; a cancelled one starts at once.
        animatorSet2.setStartDelay(isCancelled ? 0 : 250);


        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(drawerPane, View.SCALE_X, 1f);
        animatorSet.playTogether(objectAnimator);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(drawerPane, View.SCALE_Y, 1f);
        animatorSet2.playTogether(objectAnimator2);

        if (isCancelled) {
            // Only on cancel is the content returned to the fully open offset computed in start.
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(contentPane, View.TRANSLATION_X, translationRange);
            animatorSet2.playTogether(objectAnimator3);
        }

        if (drawerPane instanceof ViewGroup) {
            final int childCount = ((ViewGroup) drawerPane).getChildCount();
            for (int i = 0; i < childCount; i++) {
                final ViewGroup viewGroup = (ViewGroup) drawerPane;
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_X, 1f));
                animatorSet2.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1f));
            }
        }

        // The nested set joins the outer set, so one start call runs both.
        animatorSet.playTogether(animatorSet2);
        animatorSet.start();
    }

    @Override
    public boolean isInProgress() {
        // True from the first start or progress call until cancel or invoke clears the event.
        return backEvent != null;
    }
}
