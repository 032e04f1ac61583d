/*
 * Holds the saved state of one suspended read call so it can be resumed, passing itself back to
 * e1_2.L with the new result.
 */
package datastore;

import app.datastore.Store;

import androidx.datastore.preferences.protobuf.e1_2;

import ab.Continuation;

import cb.ContinuationImpl;

import n3.DataStoreScope;

public final class ReadContinuation extends ContinuationImpl {
    public DataStoreScope store;
    public Store dataStore;
    public Object input;
    public int stateBits;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // OR-ing in the sign bit keeps the lower bits of stateBits as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return e1_2.L(null, null, this);
    }
}
