package provider;

import android.content.Context;

import com.android.volley.Request;

import app.dispatch.TimeoutPolicy;
import app.listeners.SuccessCallback;
import kotlin.jvm.functions.Function1;
import shortener.ShortenError;

/**
 * Base of the services that share one form API (kurzelinks.de, ogy.de, t1p.de, 0cn.de): a POST
 * to the API URL (ShortenRequest) answered with JSON that CreateRequestListener reads.
 */
public abstract class FormApiService extends ShortUrlProvider {
    public abstract String getApiUrl();

    public abstract String getPrivacyUrl();

    public abstract String getTermsUrl();

    public final Request shortenUrl(SuccessCallback listener, Function1 errorCallback, Context context,
                                    String longURL, String alias) {
        // The tag is built from the service name, e.g. "ShortenRequest_t1p.de". This listener
        // reads the parsed JSON in mode 3.
        CreateRequestListener replyHandler =
                new CreateRequestListener("ShortenRequest_" + getName(), errorCallback, context, this, listener, 3);
        // The alias goes in ShortenRequest's third parameter, which is kept as requestUrl and sent
        // as the requesturl field. The API URL is where the POST is sent.
        ShortenRequest request = new ShortenRequest(longURL, this, alias, getApiUrl(),
                new ShortenResponseListener(replyHandler, error -> errorCallback.invoke(ShortenError.from(context, error))),
                error -> errorCallback.invoke(ShortenError.from(context, error)));
        // This is the same 10 * 1000 timeout gg.gg's requests use.
        request.setRetryPolicy(new TimeoutPolicy(10 * 1000));
        return request;
    }
}
