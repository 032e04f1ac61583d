package app.request;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.cache.net.CacheHelper;

import androidx.core.splashscreen.SplashScreenViewProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * For kind 0, target is the splash screen's SplashScreenViewProvider; the splash view is
 * removed at end. For other kinds, target is an ObjectAnimator; its View target is made visible
 * at start.
 */
public final class AnimatorCallbacks implements Animator.AnimatorListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onAnimationCancel(Animator animator) {
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(animator, "animator");
				break;
			default:// This is called when an animation has been canceled
				Intrinsics.checkNotNullParameter(animator, "animation");
				break;
		}
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(animator, "animator");
				((SplashScreenViewProvider) target).remove();
				break;
			default:
				Intrinsics.checkNotNullParameter(animator, "animation");
				break;
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(animator, "animator");
				break;
			default:// This is called when an animation is repeated
				Intrinsics.checkNotNullParameter(animator, "animation");
				break;
		}
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(animator, "animator");
				break;
			default:// This is called when an animation starts
				Intrinsics.checkNotNullParameter(animator, "animation");
				final Object animatedTarget = ((ObjectAnimator) target).getTarget();
				// Non-View animation targets are ignored.
				final View it = animatedTarget instanceof View ? (View) animatedTarget : null;
				if (it != null) {
					// 0 is View.VISIBLE, so the view shows from the first frame.
					it.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	public AnimatorCallbacks(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
}
