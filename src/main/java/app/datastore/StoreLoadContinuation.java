/*
 * Holds the suspended state of DataStoreEditor.load: a file slot, the last result and the label.
 * Resuming saves the result, sets the top bit of label and calls load again with this object.
 */
package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreLoadContinuation extends ContinuationImpl {
    public lb.u_2 file;
    public final DataStoreEditor store;
    public int label;
    public Object value;

    public StoreLoadContinuation(DataStoreEditor dataStore, ContinuationImpl completion) {
        super(completion);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.load(null, false, this);
    }
}
