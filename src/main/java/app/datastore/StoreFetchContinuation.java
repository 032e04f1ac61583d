/*
 * Holds the suspended state of DataStoreEditor.fetch: an int slot, an object slot and the label.
 * Resuming saves the result, sets the top bit of label and calls fetch again with this object.
 */
package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreFetchContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public final DataStoreEditor store;
    public int label;

    public StoreFetchContinuation(DataStoreEditor dataStore, ContinuationImpl completion) {
        super(completion);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return DataStoreEditor.fetch(this.store, this);
    }
}
