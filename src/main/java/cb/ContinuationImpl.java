/*
 * Continuation base that carries a context j, taken from the parent continuation when none is
 * given, and a cached continuation k. r() releases the cached continuation and replaces it.
 */
package cb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationImpl extends a_2 {
    public final ab.h j;
    public transient ab.c_2 k;

    public ContinuationImpl(ab.c_2 continuation, ab.h coroutineContext) {
        super(continuation);
        this.j = coroutineContext;
    }

    @Override // ab.c_2
    public ab.h f() {
        ab.h coroutineContext = this.j;
        lb.j_2.b(coroutineContext);
        return coroutineContext;
    }

    @Override // cb.a_2
    public void r() {
        ab.c_2 continuation = this.k;
        // Nothing is released when k is unset or is this object itself.
        if (continuation != null && continuation != this) {
            ab.f_2 element = f().I(ab.d_2.i);
            lb.j_2.b(element);
            ab.e_2 interceptor = (ab.e_2) element;
            je.f_2 dispatched = (je.f_2) continuation;
            AtomicReferenceFieldUpdater updater = je.f_2.p;
            // spin while the continuation still holds the marker state
            while (updater.get(dispatched) == je.a_2.c) {}
            Object state = updater.get(dispatched);
            ee.h cancellable;
            if (state instanceof ee.h) {
                cancellable = (ee.h) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.r();
            }
        }
        // k ends up holding b_2.i whether or not anything was released.
        this.k = b_2.i;
    }

    public ContinuationImpl(ab.c_2 continuation) {
        // A null parent gives a null context, which f() later passes to j_2.b.
        this(continuation, continuation != null ? continuation.f() : null);
    }
}
