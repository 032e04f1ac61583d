// Stand-in for Volley ExecutorDelivery's private ResponseDeliveryRunnable: called members only.
package request;

import com.android.volley.Response;

public class DeliveryRunnable implements Runnable {
    public final QueuedRequest request;
    public final Response<?> response;
    public final Runnable action;

    public DeliveryRunnable(QueuedRequest request, Response<?> response, Runnable action, int kind) {
        this.request = request;
        this.response = response;
        this.action = action;
    }

    /** Runs the action posted with the response, if any. */
    @Override
    public void run() {
        // Skips the response delivery Volley performs first.
        if (action != null) action.run();
    }
}
