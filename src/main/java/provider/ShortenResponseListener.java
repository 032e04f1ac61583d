/*
 * Turns a string reply into a JSONObject for a target that reads JSON. Text that is not a JSON
 * object goes to the error listener instead.
 */
package provider;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a ShortenRequest's text reply as JSON and hands it on; unreadable text is a ParseError. */
public final class ShortenResponseListener implements Response.Listener<String> {
    private final Response.Listener<JSONObject> target;
    private final Response.ErrorListener errorListener;

    public ShortenResponseListener(Response.Listener target, Response.ErrorListener errorListener) {
        this.target = target;
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            // Wrapping the JSONException in a ParseError lets the error path handle an unreadable
            // reply like any other Volley failure. The return keeps target from being called.
            errorListener.onErrorResponse(new ParseError(e));
            return;
        }
        target.onResponse(json);
    }
}
