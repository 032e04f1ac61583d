/*
 * Holds a file, the resumed value and a state word for a suspended call to e_2.b; resuming sets
 * the sign bit of state and calls e_2.b with two nulls and this continuation.
 */
package app.datastore;

import coroutines.internal.ContinuationImpl;
import coroutines.Continuation;
import i6.e_2;

import java.io.File;

public final class FileReadContinuation extends ContinuationImpl {
    public File file;
    public Object input;
    public int state;

    public FileReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return e_2.b(null, null, this);
    }
}
