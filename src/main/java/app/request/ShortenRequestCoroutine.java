/*
 * Wraps one boolean argument in a two-argument suspend lambda that hands it to e on its target. i
 * builds a fresh instance through o, which copies the flag into it, and then runs q on that copy;
 * q passes its result argument to d8.b_2.f0 and then calls target.e with the flag. Kind 0 requires
 * a FinishOnBackAnimation target and every other kind an i0_2, because o and q cast to those
 * types.
 */
package app.request;

import app.ui.tasks.i0_2;
import app.ui.tasks.z_2;

import wa.n_2;

public final class ShortenRequestCoroutine extends cb.SuspendLambda implements kb.c_2 {

  public boolean flag;
  public final z_2 target;
  public final int kind;


  public ShortenRequestCoroutine(z_2 target,
      ab.c_2 completion,int kind) {
    super(2, completion);
    this.target = target;
    this.kind = kind;
  }

  @Override
  public final Object i(Object value, Object completion) {
    Boolean flagValue = (Boolean) value;
    // The unboxing only forces a null check; o reads the value again.
    flagValue.booleanValue();
    ab.c_2 continuation = (ab.c_2) completion;
    switch (this.kind) {
      case 0:
        ShortenRequestCoroutine coroutine = (ShortenRequestCoroutine) o(
            continuation, flagValue);
        n_2 unit = n_2.a;
        coroutine.q(unit);
        return unit;
      default:
        ShortenRequestCoroutine coroutine2 = (ShortenRequestCoroutine) o(
            continuation, flagValue);
        n_2 unit2 = n_2.a;
        coroutine2.q(unit2);
        return unit2;
    }
  }

  @Override
  public final ab.c_2 o(ab.c_2 completion, Object value) {
    switch (this.kind) {
      case 0:
        ShortenRequestCoroutine coroutine = new ShortenRequestCoroutine(
            (FinishOnBackAnimation) target, completion,0);
        coroutine.flag = (Boolean) value;

        return coroutine;
      default:
        ShortenRequestCoroutine coroutine2 = new ShortenRequestCoroutine(
            (i0_2) target, completion,1);
        coroutine2.flag = (Boolean) value;


        return coroutine2;
    }
  }

  @Override
  public final Object q(Object result) {
    n_2 unit = n_2.a;
    switch (this.kind) {
      case 0:
        boolean flag = this.flag;
        d8.b_2.f0(result);
        ((FinishOnBackAnimation) target).e(flag);
        return unit;
      default:
        boolean flag2 = this.flag;
        d8.b_2.f0(result);
        ((i0_2) target).e(flag2);
        return unit;
    }
  }
}
