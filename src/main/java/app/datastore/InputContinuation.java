package app.datastore;

import app.datastore.u_2;
import coroutines.internal.ContinuationImpl;
import coroutines.Continuation;

/**
 * Carries the resumed value back into the owner's m.
 */
public final class InputContinuation extends ContinuationImpl {
    public final u_2 owner;
    public Object input;
    public int state;

    public InputContinuation(u_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.input = object;
        // The sign bit marks re-entry; m is called with a null first argument.
        this.state |= Integer.MIN_VALUE;
        return this.owner.m(null, this);
    }
}
