/*
 * Holds the suspended state of StoreCoordinator.withLock: the block, the mutex, the last result
 * and the label. Resuming saves the result, sets the top bit of label and re-enters withLock with
 * this object.
 */
package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreUpdateContinuation extends ContinuationImpl {
    public Object block;
    public me.c_2 mutex;
    public final StoreCoordinator store;
    public int label;
    public Object result;

    public StoreUpdateContinuation(StoreCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.store = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.withLock(null, this);
    }
}
