/*
 * Supplies the fixed strings of a single form-API shortening service through the FormApiService
 * getters and forwards shorten requests unchanged to the inherited shortenUrl.
 */
package provider;

import app.listeners.SuccessCallback;
import com.android.volley.Request;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class OgyService extends FormApiService {
    /**
     * Shared instance created when the class loads; the public constructor still allows further
     * instances, all with the same static constants.
     */
    public static final OgyService INSTANCE = new OgyService();

    public static final String DOMAIN = "ogy.de";

    /**
     * ShortenRequest derives servicedomain from this by removing the scheme, so keeping it as the
     * scheme plus DOMAIN makes both values agree.
     */
    public static final String BASE_URL = "https://ogy.de";

    public static final String API_URL = "https://ogy.de/api";

    public static final String PRIVACY_URL = "https://ogy.de/datenschutzerklaerung";

    public static final String TERMS_URL = "https://ogy.de/nutzungsbedingungen";

    public OgyService() {
    }

    @Override
    public final String getName() {
        return DOMAIN;
    }

    @Override
    public final String getBaseUrl() {
        return BASE_URL;
    }

    @Override
    public final String getApiUrl() {
        return API_URL;
    }

    @Override
    public final String getPrivacyUrl() {
        return PRIVACY_URL;
    }

    @Override
    public final String getTermsUrl() {
        return TERMS_URL;
    }

    @Override
    public final Request shorten(SuccessCallback listener, Function1 adapterCallback,
            Context context, String longURL, String alias) {
        // A null context, longURL or alias throws here, checked in that order, so shortenUrl only
        // sees non-null values for those three.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(longURL, "longURL");
        Intrinsics.checkNotNullParameter(alias, "alias");
        return shortenUrl(listener, adapterCallback, context, longURL, alias);
    }
}
