/*
 * Builds da.gd's create request. The long URL and an optional path go in as query parameters, and
 * the trimmed text reply is passed to the success callback as the short URL.
 */
package provider;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;

import app.listeners.SuccessCallback;
import kotlin.jvm.functions.Function1;
import shortener.ShortenError;

/** da.gd's create request (its public API: GET /s?url=LONG&shorturl=PATH, answered with the short URL as text). */
public final class CreateRequest {
    public static final String API_URL = "https://da.gd/s";

    private CreateRequest() {
    }

    public static Request create(SuccessCallback success, Function1 errorCallback, Context context, String longUrl,
                                 String path) {
        // appendQueryParameter percent-encodes the long URL, so its own ? and & stay inside the
        // url parameter.
        Uri.Builder url = Uri.parse(API_URL).buildUpon().appendQueryParameter("url", longUrl);
        // A null or empty path leaves shorturl out, and da.gd then picks the path itself.
        if (path != null && !path.isEmpty()) url.appendQueryParameter("shorturl", path);
        // Volley failures become a ShortenError before they reach errorCallback.
        return new TimeoutRequest(Request.Method.GET, url.build().toString(),
                response -> success.invoke(((String) response).trim()),
                error -> errorCallback.invoke(ShortenError.from(context, error)));
    }
}
