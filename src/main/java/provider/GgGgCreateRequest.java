/*
 * Builds gg.gg's form POSTs. create sends the long URL and path to the create endpoint and passes
 * the trimmed text reply on as the short URL. check sends the same form to the check endpoint and
 * lets CreateRequestListener mode 2 read the answer. Both share form, which fills in the fields
 * and sets the timeout.
 */
package provider;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.TimeoutPolicy;
import app.listeners.SuccessCallback;
import kotlin.jvm.functions.Function1;
import shortener.ShortenError;

/**
 * gg.gg's requests (its site's form API): POST custom_path, long_url, use_norefs, app, version to
 * /check (answers "ok" or that the path exists) and to /create (answers the short URL as text).
 */
public final class GgGgCreateRequest {
    public static final String CHECK_URL = "https://gg.gg/check";

    public static final String CREATE_URL = "https://gg.gg/create";

    private GgGgCreateRequest() {
    }

    public static Request create(SuccessCallback success, Function1 errorCallback, Context context, String longUrl,
                                 String path) {
        // The trimmed reply is taken as the short URL, and Volley errors become a ShortenError for
        // errorCallback.
        return form(CREATE_URL, longUrl, path,
                response -> success.invoke(((String) response).trim()),
                error -> errorCallback.invoke(ShortenError.from(context, error)));
    }

    /** The check of path; its reply and errors go to CreateRequestListener mode 2. */
    public static Request check(SuccessCallback success, Function1 errorCallback, Context context, String longUrl,
                                String path) {
        // One listener object takes both the reply and the error, so mode 2 sees every outcome of
        // the check.
        CreateRequestListener listener = new CreateRequestListener(errorCallback, context, longUrl, path, success, 2);
        return form(CHECK_URL, longUrl, path, listener, listener);
    }

    private static Request form(String url, String longUrl, String path, Response.Listener listener,
                                Response.ErrorListener errorListener) {
        // Volley calls getParams when it builds the body, so the form is URL-encoded from the
        // captured path and longUrl at send time.
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // When GgGgService is called without an alias, the empty alias arrives here and
                // custom_path is sent empty.
                params.put("custom_path", path);
                params.put("use_norefs", "0");
                params.put("long_url", longUrl);
                params.put("app", "site");
                params.put("version", "0.1");
                return params;
            }
        };
        // TimeoutPolicy is given 10 * 1000 = 10000 ms.
        request.setRetryPolicy(new TimeoutPolicy(10 * 1000));
        return request;
    }
}
