/*
 * Scales a side-anchored container with back progress, growing or shrinking it horizontally about
 * the edge it is attached to and shrinking it vertically. Gravity and layout direction decide the
 * edge, and whether the gesture side matches it decides between shrinking and growing. Direct
 * children are counter-scaled so that their content keeps its proportions.
 */
package ui.predictiveback;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import de.lemke.oneurl.R;

import java.util.WeakHashMap;

import s0.n0_2;

/** A class responsible for initiating the side container predictive back animation. */
public final class SideContainerBackProgressAnimator extends BackProgressAnimator {
  public final float maxScaleXShrinkDistance;
  public final float maxScaleXGrowDistance;
  public final float maxScaleYDistance;

  public SideContainerBackProgressAnimator(View view) {
    super(view);
    Resources resources = view.getResources();
    maxScaleXShrinkDistance =
        resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
    maxScaleXGrowDistance =
        resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
    maxScaleYDistance =
        resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
  }

  public final void updateBackProgress(
      float progress, boolean isStartingLeft, int gravity) {
    progress = interpolator.getInterpolation(progress);
    // Gravity.LEFT is 3, so masking with 3 isolates the horizontal part once start and end are
    // resolved for the layout direction; RIGHT (5) masks to 1 and fails.
    boolean expanded =
        (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3)
            == Gravity.LEFT;
    // A gesture starting on the anchored side grows the container; one starting on the other side
    // collapses it.
    boolean collapse = isStartingLeft != expanded;
    int width = view.getWidth();
    int height = view.getHeight();
    if (width <= 0.0F || height <= 0.0F) {
      return;
    }
    float xShrinkDistanceRatio = maxScaleXShrinkDistance / width;
    float xGrowDistanceRatio = maxScaleXGrowDistance / width;
    float yDistanceRatio = maxScaleYDistance / height;
    view.setPivotX(expanded ? 0.0F : width);
    float xDistanceRatio =
        v6.a_2.a(0.0F, collapse ? -xShrinkDistanceRatio : xGrowDistanceRatio, progress);
    float scaleX = 1.0F + xDistanceRatio;
    view.setScaleX(scaleX);
    float scaleY = 1.0F - v6.a_2.a(0.0F, yDistanceRatio, progress);
    view.setScaleY(scaleY);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        child.setPivotX(expanded ? width - child.getRight() + child.getWidth() : -child.getLeft());
        child.setPivotY(-child.getTop());
        // When growing, the child counters the parent: a ratio of 0.1 gives parent 1.1 and child
        // 0.9, a net 0.99. childScaleY keeps the child's total vertical scale equal to its total
        // horizontal scale.
        float childScaleX = collapse ? 1.0F : 1.0F - xDistanceRatio;
        float childScaleY = scaleY != 0 ? (scaleX / scaleY) * childScaleX : 1.0f;
        child.setScaleX(childScaleX);
        child.setScaleY(childScaleY);
      }
    }
  }
}
