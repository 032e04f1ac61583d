package app.model2;

import ce.StringsKt;
import o9.VolleyErrorListener;
import wa.Pair;
import xa.MapsKt;
import java.util.Map;

public final class ShortenRequest extends h5.h {
    public final String longUrl;

    public final FlowOwner service;

    public final String requestUrl;

    public ShortenRequest(
            String longUrl,
            FlowOwner service,
            String requestUrl,
            String url,
            ShortenResponseListener responseListener,
            VolleyErrorListener errorListener) {
        // Method 1 is passed to the base request; the form fields come from h().
        super(1, url, responseListener, errorListener);
        this.longUrl = longUrl;
        this.service = service;
        this.requestUrl = requestUrl;
    }

    @Override
    public final Map<String, String> h() {
        return MapsKt.q0(
                new Pair("key", "YOUR_API_KEY"),
                new Pair("json", "1"),
                new Pair("apiversion", "22"),
                new Pair("url", longUrl),
                // service domain derived from the base URL without its scheme
                new Pair("servicedomain", StringsKt.m0(
                        StringsKt.l0(StringsKt.l0(service.getBaseUrl(),
                                "https://"), "http://"), "/")),
                new Pair("requesturl", requestUrl));
    }
}
