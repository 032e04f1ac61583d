/*
 * A flow collector whose emit behaviour is chosen by classId. Id 0 sends the store a request
 * unless the store's state is already closed. Id 1 keeps the first value and aborts the flow. Any
 * other id hands each value, together with the target, to a static helper.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class StoreLambda implements FlowCollector {
    public final int classId;
    public final Object target;

    public StoreLambda(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                {
                    DataStoreEditor store = (DataStoreEditor) this.target;
                    Object result;
                    // A closed state skips the request entirely and completes at once with Unit.
                    if (!(store.state.current() instanceof ClosedResult)) {
                        result = DataStoreEditor.request(store, true, continuation);
                        // Returning COROUTINE_SUSPENDED lets the caller suspend; any completed
                        // result is replaced by Unit.
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                // Keeps the first emitted value and stops the collection
                ((Ref.ObjectRef) this.target).element = value;
                // The exception carries this collector so that the abort can be traced to its
                // owner instead of being treated as an ordinary failure.
                throw new AbortFlowException(this);
            default:
                v3.k_2.m((v3.k_2) this.target, (m4.c_2) value);
                return Unit.INSTANCE;
        }
    }
}
