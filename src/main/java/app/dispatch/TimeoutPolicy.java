package app.dispatch;

import com.android.volley.DefaultRetryPolicy;

/** Volley retry policy: one try that waits at most the given number of milliseconds. */
public final class TimeoutPolicy extends DefaultRetryPolicy {
    public TimeoutPolicy(int timeoutMs) {
        // With zero retries the backoff multiplier never applies.
        super(timeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
