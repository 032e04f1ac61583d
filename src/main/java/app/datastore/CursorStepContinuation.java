/*
 * Holds the locals of a suspended call to the owner's C method (a cursor slot, the resumed value
 * and a state word); resuming sets the sign bit of state and calls C again.
 */
package app.datastore;

import app.datastore.p_2;
import coroutines.internal.ContinuationImpl;
import me.a_2;

public final class CursorStepContinuation extends ContinuationImpl {
    public final p_2 owner;
    public a_2 cursor;
    public Object input;
    public int state;

    public CursorStepContinuation(p_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.C(this);
    }
}
