package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for invokePair; the resumed call reads the stored result and label, and passes
 * null arguments because prior values live in this frame.
 */
public final class InvokePairContinuation extends ContinuationImpl {

    public final FlowOwner owner;

    public Object result;

    public int label;

    public InvokePairContinuation(FlowOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit so the resumed call knows it is continuing
        this.label |= Integer.MIN_VALUE;
        // Null arguments are expected here; on resume the owner restores its state from this
        // continuation.
        return this.owner.invokePair(null, null, this);
    }
}
