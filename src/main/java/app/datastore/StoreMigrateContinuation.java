/*
 * Holds the suspended state of DataStoreEditor.migrate: several saved slots, a Ref holder, the
 * last result and two labels. Resuming saves the result and sets the top bit of label2 rather than
 * label, then calls migrate again with false and this object.
 */
package app.datastore;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class StoreMigrateContinuation extends ContinuationImpl {
    public Serializable BL$0;
    public boolean L$0;
    public Object L$1;
    public Ref.ObjectRef L$2;
    public final DataStoreEditor store;
    public int label;
    public int label2;
    public Object value;

    public StoreMigrateContinuation(DataStoreEditor dataStore, ContinuationImpl completion) {
        super(completion);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label2 |= Integer.MIN_VALUE;
        return DataStoreEditor.migrate(this.store, false, this);
    }
}
