/*
 * Holds the suspended state of StoreCoordinator.tryWithLock: the mutex, a boolean, the last result
 * and the label. Resuming saves the result, sets the top bit of label and re-enters tryWithLock
 * with this object.
 */
package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreCommitContinuation extends ContinuationImpl {
    public me.c_2 mutex;
    public final StoreCoordinator store;
    public int label;
    public Object value;
    public boolean z$0;

    public StoreCommitContinuation(StoreCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.store = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.tryWithLock(null, this);
    }
}
