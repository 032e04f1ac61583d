/*
 * Returns whatever threadLocal.get() yields, cast to Random; a null result fails the not-null
 * check before the cast.
 */
package app.util.random;

import threads.ThreadLocalSlot;

import java.util.Random;

import runtime.Intrinsics;

public final class ThreadLocalRandomProvider extends RandomProvider {

	public final ThreadLocalSlot threadLocal = new ThreadLocalSlot(5);

	@Override
	public final Random getRandom() {
		final Object obj = threadLocal.get();
		Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
		return (Random) obj;
	}
}
