/*
 * Shortens links with gg.gg. Without an alias it creates the link directly; with one, it starts
 * with a check of the path.
 */
package provider;

import android.content.Context;

import com.android.volley.Request;

import app.listeners.SuccessCallback;
import kotlin.jvm.functions.Function1;

/** gg.gg: with an alias, first checks that the path is free (GgGgCreateRequest.check), then creates it. */
public final class GgGgService extends ShortUrlProvider {
    public static final GgGgService INSTANCE = new GgGgService();

    private GgGgService() {
        super("gg.gg");
    }

    @Override
    public Request shorten(SuccessCallback listener, Function1 errorCallback, Context context, String longURL,
                           String alias) {
        // An empty alias needs no check, since gg.gg chooses the path. The alias must not be null,
        // because isEmpty is called on it.
        if (alias.isEmpty()) return GgGgCreateRequest.create(listener, errorCallback, context, longURL, alias);
        return GgGgCreateRequest.check(listener, errorCallback, context, longURL, alias);
    }
}
