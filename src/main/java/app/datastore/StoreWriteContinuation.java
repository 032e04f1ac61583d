/*
 * Holds the suspended state of a store request: a dirty flag, a StoreState, the last result and a
 * label. Resuming saves the result, sets the top bit of label and calls DataStoreEditor.request
 * with false and this object.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreWriteContinuation extends ContinuationImpl {
    public boolean dirty;
    public StoreState transform;
    public final DataStoreEditor store;
    public int label;
    public Object value;

    public StoreWriteContinuation(DataStoreEditor dataStore, Continuation completion) {
        super(completion);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return DataStoreEditor.request(this.store, false, this);
    }
}
