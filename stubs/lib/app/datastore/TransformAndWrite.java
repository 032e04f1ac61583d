// Stand-in for datastore-core's transformAndWrite lambda (a package-private class): called members only.
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class TransformAndWrite {
    public final DataStoreCore store;
    public final CoroutineContext callerContext;
    public final Function2<Object, Object, Object> transform;

    /**
     * Ignores completion; the library's suspend lambda stores it.
     */
    public TransformAndWrite(DataStoreCore store, CoroutineContext callerContext, Function2<Object, Object, Object> transform, Continuation<?> completion) {
        this.store = store;
        this.callerContext = callerContext;
        this.transform = transform;
    }
}
