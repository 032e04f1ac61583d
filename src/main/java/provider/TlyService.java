package provider;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.TimeoutPolicy;
import app.listeners.SuccessCallback;
import app.request.RequestCallback;
import kotlin.jvm.functions.Function1;

/**
 * Base of the t.ly services (TlyVariant): T.LY's public API, POST {long_url, domain} as JSON to
 * /api/v1/link/shorten, answered with {"short_url": ...}; RequestCallback reads reply and errors.
 */
public abstract class TlyService extends ShortUrlProvider {
    public static final String API_URL = "https://api.t.ly/api/v1/link/shorten";

    public static final String API_KEY = "YOUR_API_KEY";

    public final Request shortenVia(Context context, String domain, String longURL, SuccessCallback listener,
                                    Function1 errorCallback) {
        // The tag carries the display name, so each variant's requests are tagged apart, e.g.
        // ShortenRequest_t.ly (bit.ly).
        String tag = "ShortenRequest_" + getName();
        JSONObject body = new JSONObject();
        try {
            body.put("long_url", longURL);
            body.put("domain", "https://" + domain + "/");
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number; here that would surface as an
            // unchecked error, not a callback.
            throw new IllegalStateException(e);
        }
        // Both callbacks share the tag; only the error one also gets this provider.
        return authorized(Request.Method.POST, API_URL, body,
                new RequestCallback(tag, listener, errorCallback, context, 0),
                new RequestCallback(tag, errorCallback, context, this, 0));
    }

    /** A JSON request to T.LY's API with the key and the 10 s timeout. */
    private static JsonObjectRequest authorized(int method, String url, JSONObject body,
                                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // An anonymous subclass, because Volley reads extra headers from getHeaders.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                // A fresh map on each call; GET and POST alike carry the bearer key.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + API_KEY);
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        // Same 10 000 ms timeout as TimeoutRequest.
        request.setRetryPolicy(new TimeoutPolicy(10 * 1000));
        return request;
    }

    /** T.LY's link statistics: GET ?short_url=..., answered with {"clicks": n, ...}. */
    public static final String STATS_URL = "https://api.t.ly/api/v1/link/stats";

    /** The link's click count from T.LY's statistics; null to the callback on any error. */
    @Override
    public Request<?> visitCount(Context context, String shortURL, Function1<? super Integer, kotlin.Unit> callback) {
        String url = STATS_URL + "?short_url=" + android.net.Uri.encode(shortURL);
        // No body for the GET. A reply without clicks gives null, as an error does; a non-numeric
        // clicks value gives 0 through optInt.
        return authorized(Request.Method.GET, url, null,
                reply -> callback.invoke(reply.has("clicks") ? reply.optInt("clicks") : null),
                error -> callback.invoke(null));
    }
}
