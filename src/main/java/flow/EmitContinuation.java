package flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for emit on the wrapper; resuming ends emit where it suspended.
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
        // Set the sign bit: this frame has resumed
        this.label |= Integer.MIN_VALUE;
        // emit suspends only in its last call, the next collector's emit, so resuming ends emit
        // with that call's outcome.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
