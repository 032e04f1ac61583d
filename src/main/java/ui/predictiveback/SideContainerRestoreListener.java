/*
 * When a restore animation ends, clears the view's horizontal translation and reapplies the side
 * transform at progress 0 with the stored gesture side and gravity; an unmeasured view only gets
 * the translation reset.
 */
package ui.predictiveback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SideContainerRestoreListener extends AnimatorListenerAdapter {
  public final SideContainerBackProgressAnimator owner;
  public final boolean isStartingLeft;
  public final int gravity;

  public SideContainerRestoreListener(
      SideContainerBackProgressAnimator owner, boolean isStartingLeft, int gravity) {
    this.owner = owner;
    this.isStartingLeft = isStartingLeft;
    this.gravity = gravity;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    owner.view.setTranslationX(0.0F);
    owner.updateBackProgress(0.0F, isStartingLeft, gravity);
  }
}
