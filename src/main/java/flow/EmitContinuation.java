package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for emit on the wrapper; resuming passes this frame back so emit continues
 * where it suspended.
 */
public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollectorWrapper owner;

    public Object result;

    public int label;

    public EmitContinuation(FlowCollectorWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit so the resumed call knows it is continuing
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on resume; emit must take its state from this continuation.
        return this.owner.emit(null, this);
    }
}
