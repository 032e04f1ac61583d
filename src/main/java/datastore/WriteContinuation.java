/*
 * Holds the saved locals of one suspended write call, two flags and a SuspendCallable, so the call
 * can be resumed.
 */
package datastore;

import androidx.datastore.preferences.protobuf.e1_2;

import ab.Continuation;

import cb.ContinuationImpl;

import kb.SuspendCallable;

import n3.DataStoreScope;

public final class WriteContinuation extends ContinuationImpl {
    public DataStoreScope store;
    public Object input;
    public int stateBits;
    public boolean writeAll;
    public boolean firstPass;
    public SuspendCallable scope;

    public WriteContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // OR-ing keeps the lower bits of stateBits; e1_2.M then receives this object plus two
        // nulls and two falses.
        this.stateBits |= Integer.MIN_VALUE;
        return e1_2.M(this, null, null, false, false);
    }
}
