// Stand-in for kotlinx-coroutines' ChannelFlowBuilder (internal constructor taking a suspend block): called members only.
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BuilderStream implements Flow<Object> {
    public final Object block;

    public BuilderStream(Object block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.block = block;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        // Never runs the block, unlike kotlinx-coroutines, whose builder emits what it sends.
        return Unit.INSTANCE;
    }
}
