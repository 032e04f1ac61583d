// Stand-in for kotlinx-coroutines' BufferedChannel internals (private members): called members only.
package channel;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;

public final class BufferedQueue {
    public volatile long sendersAndCloseStatus;
    public volatile long receivers;
    public volatile Object receiveSegment = new Segment();

    public static final AtomicLongFieldUpdater<BufferedQueue> SENDERS_AND_CLOSE_STATUS = AtomicLongFieldUpdater.newUpdater(BufferedQueue.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater<BufferedQueue> RECEIVERS = AtomicLongFieldUpdater.newUpdater(BufferedQueue.class, "receivers");
    public static final AtomicReferenceFieldUpdater<BufferedQueue, Object> RECEIVE_SEGMENT = AtomicReferenceFieldUpdater.newUpdater(BufferedQueue.class, Object.class, "receiveSegment");

    /**
     * Fixed answers here: isClosed always true, findSegment null, updateCell FAILED, getBufferEnd
     * 0; kotlinx-coroutines computes each from the channel's counters and segments.
     */
    public boolean isClosed(long sendersAndCloseStatus, boolean forReceive) {
        return true;
    }

    public Segment findSegment(long id, Segment start) {
        return null;
    }

    public Object updateCell(Segment segment, int index, long position, Object waiter) {
        return ChannelConstants.FAILED;
    }

    public long getBufferEnd() {
        return 0;
    }

    public Throwable getReceiveException() {
        return new ClosedReceiveChannelException("Channel was closed");
    }
}
