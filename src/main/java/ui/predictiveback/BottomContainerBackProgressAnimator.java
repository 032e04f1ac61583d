/*
 * Shrinks a bottom-anchored container as back progress grows and builds the animator that restores
 * it. updateBackProgress scales the view about its bottom edge, shifts it down, and counter-scales
 * each direct child vertically. createRestoreAnimator animates the same view and children back to
 * unit scale and zero vertical translation.
 */
package ui.predictiveback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import de.lemke.oneurl.R;

/** A class responsible for initiating the bottom container predictive back animation. */
public final class BottomContainerBackProgressAnimator extends BackProgressAnimator {
  /**
   * Absolute distances that are divided by the current size to get scale ratios; for example, 48
   * px over a 480 px wide view gives 0.1.
   */
  public final float maxScaleXDistance;
  public final float maxScaleYDistance;

  public BottomContainerBackProgressAnimator(View view) {
    super(view);
    Resources resources = view.getResources();
    maxScaleXDistance =
        resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
    maxScaleYDistance =
        resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
  }

  public final AnimatorSet createRestoreAnimator() {
    AnimatorSet restoreAnimatorSet = new AnimatorSet();
    restoreAnimatorSet.playTogether(
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F),
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0F));
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // Each further playTogether call adds a child's animator to the same set, so the children
        // restore together with the view.
        restoreAnimatorSet.playTogether(ObjectAnimator.ofFloat(child, View.SCALE_Y, 1.0F));
      }
    }
    restoreAnimatorSet.setInterpolator(new n1.a_2(1));
    return restoreAnimatorSet;
  }

  public final void updateBackProgress(float progress) {
    progress = interpolator.getInterpolation(progress);
    float width = view.getWidth();
    float height = view.getHeight();
    // An unmeasured view is skipped, which also keeps the ratios below from dividing by zero.
    if (width <= 0.0F || height <= 0.0F) {
      return;
    }
    float xDistanceRatio = maxScaleXDistance / width;
    float yDistanceRatio = maxScaleYDistance / height;
    float scaleX = v6.a_2.a(0.0F, xDistanceRatio, progress);
    float scaleY = v6.a_2.a(0.0F, yDistanceRatio, progress);
    float translationY = v6.a_2.a(0.0F, 0.33F, progress);
    float newScaleX = 1.0F - scaleX;
    float newScaleY = 1.0F - scaleY;
    view.setScaleX(newScaleX);
    view.setPivotY(height);
    view.setScaleY(newScaleY);
    view.setTranslationY(translationY * height);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        child.setPivotY(-child.getTop());
        // This makes the child's total vertical scale equal the parent's horizontal one: with 0.9
        // and 0.95 the child gets about 0.947, and 0.95 x 0.947 = 0.9, so content keeps its
        // proportions.
        float childScaleY = newScaleY != 0.0F ? newScaleX / newScaleY : 1.0F;
        child.setScaleY(childScaleY);
      }
    }
  }
}
