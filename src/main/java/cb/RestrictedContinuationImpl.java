/*
 * Continuation base pinned to the context ab.i_2.i. The constructor rejects a non-null parent with
 * any other context, and f() returns that context.
 */
package cb;

public abstract class RestrictedContinuationImpl extends a_2 {
    public RestrictedContinuationImpl(ab.c_2 continuation) {
        super(continuation);
        if (continuation != null && continuation.f() != ab.i_2.i) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override // ab.c_2
    public final ab.h f() {
        return ab.i_2.i;
    }
}
