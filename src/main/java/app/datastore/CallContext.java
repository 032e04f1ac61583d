/*
 * Groups what one call carries: a function kept as scope, a message object, a state object and the
 * caller's coroutine context, all set once at construction.
 */
package app.datastore;

import app.datastore.e1_2;
import coroutines.internal.j_2;
import coroutines.CoroutineContext;
import ee.m_2;
import functions.Function2;
import intrinsics.Intrinsics;

public final class CallContext {
    public final j_2 scope;
    public final m_2 messages;
    public final e1_2 state;
    public final CoroutineContext context;

    public CallContext(final Function2 function2, final m_2 messages, final e1_2 state, final CoroutineContext context) {
        Intrinsics.e(context, "callerContext");
        // The cast throws ClassCastException when the passed function is not a j_2.
        this.scope = (j_2) function2;
        this.messages = messages;
        this.state = state;
        this.context = context;
    }
}
