package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for the wrapper's emit; the sign bit in label tells emit this frame is already
 * in progress.
 */
public final class FlowEmitContinuation extends ContinuationImpl {

    public final FlowCollectorWrapper owner;

    public Object result;

    public int label;

    public FlowEmitContinuation(FlowCollectorWrapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit so the resumed call knows it is continuing
        this.label |= Integer.MIN_VALUE;
        // The null value is expected on resume; the pending state is held in this continuation.
        return this.owner.emit(null, this);
    }
}
