// Stand-in for an unidentified kotlinx-coroutines flow wrapper (not reachable): called members only.
package streams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedStream implements Flow<Object> {
    private final Flow<Object> upstream;

    public WrappedStream(int kind, Flow<Object> upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return upstream.collect(collector, continuation);
    }
}
