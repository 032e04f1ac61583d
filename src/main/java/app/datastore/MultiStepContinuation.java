/*
 * Holds the locals of a suspended call to the owner's a method, including a value, an item, a
 * current object, a j0_2 store and a w_2 selection; resuming sets the sign bit of state and calls
 * a with null.
 */
package app.datastore;

import app.datastore.j0_2;
import app.datastore.n_2;
import coroutines.internal.ContinuationImpl;
import lb.w_2;

public final class MultiStepContinuation extends ContinuationImpl {
    public final n_2 owner;
    public Object input;
    public Object value;
    public Object item;
    public Object current;
    public j0_2 store;
    public w_2 selection;
    public int state;

    public MultiStepContinuation(n_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
