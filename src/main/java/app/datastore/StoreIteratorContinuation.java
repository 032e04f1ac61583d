/*
 * Holds a suspended iteration: an iterator, a source value, the last result and a label. Resuming
 * saves the result, sets the top bit of label and re-enters a.a_2.g with null arguments and this
 * object.
 */
package app.datastore;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreIteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int label;
    public Serializable source;
    public Object value;

    public StoreIteratorContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return a.a_2.g(null, null, this);
    }
}
