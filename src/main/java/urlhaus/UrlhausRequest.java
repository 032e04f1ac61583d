package urlhaus;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.TimeoutPolicy;
import com.android.volley.toolbox.StringRequest;
import app.request.RequestCallback;
import listeners.UrlhausResultListener;
import shortener.UrlhausCheckCallback;

/**
 * The URLhaus look-up of a link before it is shortened (abuse.ch's public API: POST url=... to
 * /v1/url/). The reply is read by RequestCallback kind 1.
 */
public final class UrlhausRequest {
    public static final String API_URL = "https://urlhaus-api.abuse.ch/v1/url/";

    public final Context context;

    public UrlhausRequest(Context context) {
        this.context = context;
    }

    /**
     * A listed link goes to resultListener, no verdict to checkCallback; errorListener hears
     * network failures (the app goes on to shorten then, CallbackAdapter.onRequestError).
     */
    public Request<String> create(String url, UrlhausResultListener resultListener,
                                  UrlhausCheckCallback checkCallback, Response.ErrorListener errorListener) {
        // With POST and getParams, the body is form-encoded as url=<link>.
        Request<String> request = new StringRequest(Request.Method.POST, API_URL,
                new RequestCallback(this, resultListener, url, checkCallback, 1), errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("url", url);
                return params;
            }
        };
        // 10 000 ms, the same timeout as the other requests.
        request.setRetryPolicy(new TimeoutPolicy(10 * 1000));
        return request;
    }
}
