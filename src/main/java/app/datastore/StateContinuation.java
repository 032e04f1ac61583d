/*
 * Holds the resumed result and a state word for a suspended call to the owner's d method; resuming
 * sets the sign bit of state and calls d with this continuation.
 */
package app.datastore;

import app.datastore.p_2;
import coroutines.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final p_2 owner;
    public Object result;
    public int state;

    public StateContinuation(p_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.d(this);
    }
}
