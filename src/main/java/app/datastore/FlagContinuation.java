/*
 * Holds the locals of a suspended call to the owner's a method (a file handle, a flag, the resumed
 * result and a state word); resuming sets the sign bit and calls a with null and this.
 */
package app.datastore;

import app.datastore.r0_2;
import coroutines.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public final r0_2 owner;
    public FileHandle file;
    public boolean flag;
    public Object result;
    public int state;

    public FlagContinuation(final r0_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
