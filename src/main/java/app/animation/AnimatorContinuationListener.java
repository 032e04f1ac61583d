/*
 * Adapts Animator callbacks to a ContinuationHandle so that a suspended caller resumes when an
 * animation stops. A cancel resumes it with a failed Result holding a CancellationException, and
 * an end resumes it with Unit. Start and repeat only check their argument, and both kind values
 * act alike in every callback.
 */
package app.animation;

import android.animation.Animator;

import app.coroutines.ContinuationHandle;

import app.results.ResultFactory;

import java.util.concurrent.CancellationException;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorContinuationListener implements Animator.AnimatorListener
{
  public final int kind;
  public final ContinuationHandle continuation;

  public AnimatorContinuationListener(final ContinuationHandle continuation, final int kind)
  {
    this.kind = kind;
    this.continuation = continuation;
  }

  @Override
  public final void onAnimationCancel(final Animator animator)
  {
    switch (kind)
    {
      case 0:
        {
          Intrinsics.checkNotNullParameter(animator, "animator");
          // Resuming with a failure makes the suspended caller see the CancellationException at
          // its suspension point instead of a normal return.
          Result.Failure result = ResultFactory.createFailure(new CancellationException("Animation cancelled"));
          continuation.resumeWith(result);
          return;
        }
      default:
        {
          Intrinsics.checkNotNullParameter(animator, "animator");
          Result.Failure result = ResultFactory.createFailure(new CancellationException("Animation cancelled"));
          continuation.resumeWith(result);
          return;
        }
    }
  }

  @Override
  public final void onAnimationEnd(final Animator animator)
  {
    switch (kind)
    {
      case 0:
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Unit is the normal completion value, so the awaiting caller simply continues.
        continuation.resumeWith(kotlin.Unit.INSTANCE);
        return;
      default:
        Intrinsics.checkNotNullParameter(animator, "animator");
        continuation.resumeWith(kotlin.Unit.INSTANCE);
        return;
    }
  }
  @Override
  public final void onAnimationRepeat(final Animator animator)
  {
    switch (kind)
    {
      default:
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
  }
  @Override
  public final void onAnimationStart(final Animator animator)
  {
    switch (kind)
    {
      default:
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
  }
}
