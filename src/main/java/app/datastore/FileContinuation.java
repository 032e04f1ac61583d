/*
 * Holds the locals of a suspended call to the owner's b method: the resumed value, a temporary
 * file handle, a value, a first object and a state word; resuming calls b with null and this
 * continuation.
 */
package app.datastore;

import app.datastore.r0_2;
import coroutines.internal.ContinuationImpl;

public final class FileContinuation extends ContinuationImpl {
    public final r0_2 owner;
    public Object input;
    public TempFileHandle file;
    public Object value;
    public Object first;
    public int state;

    public FileContinuation(r0_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
