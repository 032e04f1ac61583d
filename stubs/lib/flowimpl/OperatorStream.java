// Stand-in for kotlinx-coroutines' ChannelFlowOperator (flowCollect is protected): called members only.
package flowimpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class OperatorStream {
    public Object collectInto(Object collector, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
