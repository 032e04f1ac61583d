// Stand-in for kotlinx-coroutines' ChannelFlow (collectTo is protected): called members only.
package flowimpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class ChannelStream {
    public Object collectTo(Object producer, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
