/*
 * Holds the locals of a suspended call to j0_2.d (its owner, a message object, the resumed value
 * and a state word); resuming sets the sign bit and calls j0_2.d with null and this.
 */
package app.datastore;

import app.datastore.j0_2;
import coroutines.internal.ContinuationImpl;
import ee.m_2;

public final class MessageContinuation extends ContinuationImpl {
    public final j0_2 owner;
    public m_2 messages;
    public Object input;
    public int state;

    public MessageContinuation(j0_2 owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return j0_2.d(this.owner, null, this);
    }
}
