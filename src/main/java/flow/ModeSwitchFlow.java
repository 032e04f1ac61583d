/*
 * Wraps an upstream flow so that collecting it passes every value through a FlowCollectorWrapper
 * that holds the downstream collector and the shared owner. The mode picks the wrapper's own mode
 * number. Collection returns the suspension marker while upstream is suspended, and Unit once it
 * completes.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ModeSwitchFlow implements Flow {

    public final int mode;

    public final FlowOwner owner;

    public final Flow upstream;

    public ModeSwitchFlow(Flow upstream, FlowOwner owner, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Mode 0 gives the wrapper mode 1; any other value gives it mode 2.
        switch (this.mode) {
            case 0:
                FlowCollectorWrapper flowCollectorWrapper = new FlowCollectorWrapper(collector, this.owner, 1);
                Object vA = this.upstream.collect(flowCollectorWrapper, continuation);
                // Passes COROUTINE_SUSPENDED through so the caller suspends, and otherwise reports
                // completion as Unit.
                return vA == CoroutineSingletons.COROUTINE_SUSPENDED ? vA : Unit.INSTANCE;
            default:
                FlowCollectorWrapper flowCollectorWrapper2 = new FlowCollectorWrapper(collector, this.owner, 2);
                Object vA2 = this.upstream.collect(flowCollectorWrapper2, continuation);
                return vA2 == CoroutineSingletons.COROUTINE_SUSPENDED ? vA2 : Unit.INSTANCE;
        }
    }
}
