/*
 * A coroutine context element that links a DataStoreEditor to the element of the enclosing update
 * through parent, forming a chain. updateData walks the chain and throws IllegalStateException if
 * the given store already appears higher up, which rejects a nested update of the same store. The
 * element is stored under StoreKey.KEY. plus, get and minusKey delegate to helpers, and fold
 * applies the operation to this element alone.
 */
package app.datastore;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class StoreContext implements CoroutineContext.Element {
    public final StoreContext parent;
    public final DataStoreEditor data;

    public StoreContext(StoreContext storeContext, DataStoreEditor dataStoreEditor) {
        this.parent = storeContext;
        this.data = dataStoreEditor;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return l6.q_2.X(this, context);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return l6.q_2.x(this, key);
    }

    public final void updateData(DataStoreEditor dataStoreEditor) {
        // The comparison is by identity. Example: an element for store A whose parent holds store
        // B, called with B, passes A and then throws at the parent.
        if (this.data == dataStoreEditor) {
            throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
        }
        StoreContext storeContext = this.parent;
        if (storeContext != null) {
            storeContext.updateData(dataStoreEditor);
        }
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return StoreKey.KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return l6.q_2.S(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
