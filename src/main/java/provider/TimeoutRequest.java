/*
 * A Volley string request that replaces the default retry policy with a TimeoutPolicy.
 */
package provider;

import app.dispatch.TimeoutPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class TimeoutRequest extends StringRequest {
    public TimeoutRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public final TimeoutPolicy getRetryPolicy() {
        // A new policy built with 10000 is returned on every call.
        return new TimeoutPolicy(10 * 1000);
    }
}
