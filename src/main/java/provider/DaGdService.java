package provider;

import android.content.Context;

import com.android.volley.Request;

import app.listeners.SuccessCallback;
import kotlin.jvm.functions.Function1;

/**
 * da.gd: with an alias, first asks what the path points to (GET /coshorten/PATH, read by
 * CreateRequestListener modes 0 and 1), then creates it (CreateRequest).
 */
public final class DaGdService extends ShortUrlProvider {
    public static final DaGdService INSTANCE = new DaGdService();

    public static final String CHECK_URL = "https://da.gd/coshorten/";

    private DaGdService() {
        super("da.gd");
    }

    @Override
    public Request shorten(SuccessCallback listener, Function1 errorCallback, Context context, String longURL,
                           String alias) {
        // An empty alias has no path to look up, so the link is created at once without the check.
        if (alias.isEmpty()) return CreateRequest.create(listener, errorCallback, context, longURL, alias);
        return new TimeoutRequest(Request.Method.GET, CHECK_URL + alias,
                new CreateRequestListener(errorCallback, context, longURL, alias, listener, 0),
                new CreateRequestListener(errorCallback, context, longURL, alias, listener, 1));
    }
}
