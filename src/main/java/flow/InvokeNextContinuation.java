package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for invokeNext; resuming re-enters the owner with this frame so work continues
 * after the suspension point.
 */
public final class InvokeNextContinuation extends ContinuationImpl {

    public final FlowOwner owner;

    public Object result;

    public int label;

    public InvokeNextContinuation(FlowOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit so the resumed call knows it is continuing
        this.label |= Integer.MIN_VALUE;
        // The argument is null because the resumed call restores its state from this continuation.
        return this.owner.invokeNext(null, this);
    }
}
