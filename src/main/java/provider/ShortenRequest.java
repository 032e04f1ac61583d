/*
 * A Volley string request that posts a form to a shortening endpoint, building its body from the
 * long URL, the request URL and values read from the owning FormApiService.
 */
package provider;

import kotlin.text.StringsKt;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import java.util.Map;

public final class ShortenRequest extends StringRequest {
    public final String longUrl;

    public final FormApiService service;

    public final String requestUrl;

    public ShortenRequest(
            String longUrl,
            FormApiService service,
            String requestUrl,
            String url,
            ShortenResponseListener responseListener,
            Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST, which makes Volley encode the map from getParams as the form
        // body.
        super(1, url, responseListener, errorListener);
        this.longUrl = longUrl;
        this.service = service;
        this.requestUrl = requestUrl;
    }

    @Override
    public final Map<String, String> getParams() {
        return MapsKt.mapOf(
                new Pair("key", "YOUR_API_KEY"),
                new Pair("json", "1"),
                new Pair("apiversion", "22"),
                new Pair("url", longUrl),
                // service domain derived from the base URL without its scheme
                new Pair("servicedomain", StringsKt.removeSuffix(
                        StringsKt.removePrefix(StringsKt.removePrefix(service.getBaseUrl(),
                                "https://"), "http://"), "/")),
                new Pair("requesturl", requestUrl));
    }
}
