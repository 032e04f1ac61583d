// Stand-in for Volley Request's private delivery state (lock, delivered flag) as ExecutorDelivery reads it: called members only.
package request;

public class QueuedRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;

    public void addMarker(String tag) {
    }
}
