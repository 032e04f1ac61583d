package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for invokeSingle; resuming re-enters the owner with this frame so it can
 * continue past the stored label.
 */
public final class InvokeSingleContinuation extends ContinuationImpl {

    public final FlowOwner owner;

    public Object result;

    public int label;

    public InvokeSingleContinuation(FlowOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit so the resumed call knows it is continuing
        this.label |= Integer.MIN_VALUE;
        // The argument is null because the resumed call reads its state from this continuation.
        return this.owner.invokeSingle(null, this);
    }
}
