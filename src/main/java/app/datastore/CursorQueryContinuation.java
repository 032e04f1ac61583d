/*
 * Holds the locals of a suspended call to j0_2.e (its owner, a cursor slot, the resumed value and
 * a state word); resuming stores the value, sets the sign bit and re-enters j0_2.e.
 */
package app.datastore;

import app.datastore.j0_2;
import coroutines.internal.ContinuationImpl;
import me.c_2;

public final class CursorQueryContinuation extends ContinuationImpl {
    public final j0_2 owner;
    public c_2 cursor;
    public Object input;
    public int state;

    public CursorQueryContinuation(j0_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        this.state |= Integer.MIN_VALUE;
        return j0_2.e(this.owner, this);
    }
}
