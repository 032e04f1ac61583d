package shortener;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import de.lemke.oneurl.R;

import provider.ShortUrlProvider;

/**
 * Why a link could not be shortened, with the message shown to the user. The error codes are
 * 0 (short URL or alias taken), 6 (link not valid for the service), 9 (rate limit or API key),
 * 10 (no connection), 200 (reply without a short URL), null (unknown) and other HTTP statuses.
 */
public final class ShortenError {
    public final Integer code;
    public final String message;
    /** The service that failed on its side (null when the fault is not the service's). */
    public final ShortUrlProvider provider;
    public final boolean blacklisted;
    public final String urlhausLink;
    public final String virustotalLink;

    private ShortenError(Integer code, String message, ShortUrlProvider provider, boolean blacklisted,
                         String urlhausLink, String virustotalLink) {
        this.code = code;
        this.message = message;
        this.provider = provider;
        this.blacklisted = blacklisted;
        this.urlhausLink = urlhausLink;
        this.virustotalLink = virustotalLink;
    }

    /** An error known by its code (see the class comment). */
    public ShortenError(Context context, Integer code) {
        // A null code gives the unknown-error text; an unlisted code such as 404 gives the HTTP
        // text with that number.
        this(code, messageFor(context, code), null, false, null, null);
    }

    /** An HTTP status with the service's own text. */
    public ShortenError(Integer status, Context context, String message) {
        // The status is kept as the code without a lookup, and the message is used as given.
        this(status, message, null, false, null, null);
    }

    /** The service failed on its side (e.g. unavailable). */
    public ShortenError(Context context, ShortUrlProvider provider) {
        // code is null here as for an unknown error; only provider tells the two apart.
        this(null, context.getString(R.string.error_provider, provider.getName()), provider, false, null, null);
    }

    /** The link is on a blacklist; a null message gives the general one. */
    public ShortenError(Context context, String message, String urlhausLink, String virustotalLink) {
        // Only this constructor sets blacklisted to true.
        this(null, message != null ? message : context.getString(R.string.error_blacklisted), null, true,
                urlhausLink, virustotalLink);
    }

    /** A request that failed before the service could answer, or with a bare HTTP status. */
    public static ShortenError from(Context context, VolleyError error) {
        // Checked first, so a lost connection gets code 10 and not the unknown text.
        if (error instanceof NoConnectionError) return new ShortenError(context, 10);
        // A failure without a response gives null, and so the unknown text.
        return new ShortenError(context, error.networkResponse != null ? error.networkResponse.statusCode : null);
    }

    private static String messageFor(Context context, Integer code) {
        if (code == null) return context.getString(R.string.error_unknown);
        // 200 means "no short URL" here, so a status of 200 never gets the HTTP text.
        switch (code) {
            case 0: return context.getString(R.string.error_short_url_taken);
            case 6: return context.getString(R.string.error_invalid_url);
            case 9: return context.getString(R.string.error_rate_limit);
            case 10: return context.getString(R.string.error_no_connection);
            case 200: return context.getString(R.string.error_no_short_url);
            default: return context.getString(R.string.error_http, code);
        }
    }

    @Override
    public String toString() {
        return "ShortenError(" + code + ", " + message + ")";
    }
}
