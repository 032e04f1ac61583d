// Stand-in for kotlinx-coroutines' ChannelSegment (internal): called members only.
package channel;

public final class Segment {
    public long id;

    public void cleanPrev() {
    }
}
