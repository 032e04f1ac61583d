/*
 * Acts as one Volley listener whose integer mode decides what a reply or an error means while
 * shortening a long URL. In mode 0 a lookup of an existing path succeeded, and the resolved target
 * is compared with longUrl. In mode 2 a text reply is checked for a "path exists" message;
 * otherwise a GgGgCreateRequest is queued. Errors in mode 1 either become a ShortenError or lead
 * to queuing a CreateRequest, and errors in other modes always queue a GgGgCreateRequest. Any
 * other mode reads a JSON reply with either errorcode or shorturl. Results go only to
 * successCallback or errorCallback, and every field is set once by a constructor.
 */
package provider;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.errors.ExceptionHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.listeners.SuccessCallback;
import shortener.ShortenError;
import app.network.Requests;
import app.text.Parser;

/**
 * Both Volley listener interfaces are implemented, so one instance can serve as a request's
 * success and error listener; each callback switches on mode, and the two handle different sets of
 * modes.
 */
public final class CreateRequestListener implements Response.Listener, Response.ErrorListener {
    /**
     * This is the long URL being shortened, except in the JSON branch of onResponse, where it is
     * read as the log tag.
     */
    public final String longUrl;
    public final SuccessCallback successCallback;
    /**
     * Every failure path sends this a ShortenError, and its return value is ignored.
     */
    public final Function1 errorCallback;
    public final Context context;
    /**
     * Modes 0, 1 and 2 cast this to a String path, while the JSON branch casts it to
     * ShortUrlProvider.
     */
    public final Object payload;
    /**
     * Being final, one instance follows the same branch choice for its whole life.
     */
    public final int mode;

    /**
     * Mode is fixed at 3, so onResponse takes its JSON branch and onErrorResponse its default
     * branch.
     */
    public CreateRequestListener(
            SuccessCallback successCallback,
            Function1 errorCallback,
            Context context,
            String tag,
            String payload
    ) {
        this.mode = 3;
        this.context = context;
        this.longUrl = tag;
        this.payload = payload;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // Mode 1 handles a failed lookup of an existing path; every other mode falls through to
        // the branch that creates the link.
        switch (mode) {
            case 1:
                Function1 callback = errorCallback;
                Context context2 = context;
                String daGdLongUrl = longUrl;
                String daGdPath = (String) payload;
                SuccessCallback successCallback = this.successCallback;
                try {
                    Log.w("CreateRequest_check_da.gd", "error: " + error);
                    String message = error.getMessage();
                    NetworkResponse networkResponse = error.networkResponse;
                    // The status is null when the error carries no network response, as with a
                    // timeout or a lost connection.
                    Integer statusCode2 = networkResponse != null ? Integer.valueOf(networkResponse.statusCode) : null;
                    NetworkResponse networkResponse2 = error.networkResponse;
                    byte[] daGdBytes;
                    // The error body is decoded as UTF-8 only for logging, and is null when there
                    // is no response or no data.
                    String daGdData = (networkResponse2 == null || (daGdBytes = networkResponse2.data) == null) ? null : new String(daGdBytes, Charsets.UTF_8);
                    Log.e("CreateRequest_check_da.gd", statusCode2 + ": message: " + message + " data: " + daGdData);
                    // NoConnectionError is tested before the status, so it yields code 10; any
                    // other error without a status becomes a ShortenError with a null code.
                    if (error instanceof NoConnectionError) {
                        callback.invoke(new ShortenError(context2, 10));
                    } else if (statusCode2 == null) {
                        callback.invoke(new ShortenError(context2, (Integer) null));
                    } else {
                        // A 404 means the path is free, but any other status, for example 500,
                        // also goes on to creation; only the log level differs.
                        if (statusCode2.intValue() == 404) {
                            Log.d("CreateRequest_check_da.gd", "shortURL does not exist yet, creating it");
                        } else {
                            Log.w("CreateRequest_check_da.gd", "error, trying to create it anyway");
                        }
                        // The CreateRequest carries the same callbacks, so its outcome reaches the
                        // caller directly and this listener's work ends here.
                        Requests.queue.getInstance(context2).add(CreateRequest.create(successCallback, callback, context2, daGdLongUrl, daGdPath));
                    }
                } catch (Exception e) {
                    // If logging or queuing throws, ExceptionHandler receives the error callback,
                    // so the caller still learns of the failure.
                    ExceptionHandler.handle(e, context2, null, callback);
                }
                return;
            default:
                Function1 callback2 = errorCallback;
                Context context3 = context;
                String ggGgLongUrl = longUrl;
                String ggGgPath = (String) payload;
                SuccessCallback successCallback2 = this.successCallback;
                try {
                    Log.e("CreateRequest_check_gg.gg", "error: " + error);
                    NetworkResponse networkResponse3 = error.networkResponse;
                    Integer statusCode3 = networkResponse3 != null ? Integer.valueOf(networkResponse3.statusCode) : null;
                    NetworkResponse networkResponse4 = error.networkResponse;
                    byte[] ggGgBytes;
                    String ggGgData = (networkResponse4 == null || (ggGgBytes = networkResponse4.data) == null) ? null : new String(ggGgBytes, Charsets.UTF_8);
                    String message2 = error.getMessage();
                    Log.e("CreateRequest_check_gg.gg", statusCode3 + ": message: " + message2 + " data: " + ggGgData);
                    // Unlike mode 1, every error here, with or without a status, leads to queuing
                    // a GgGgCreateRequest.
                    Requests.queue.getInstance(context3).add(GgGgCreateRequest.create(successCallback2, callback2, context3, ggGgLongUrl, ggGgPath));
                } catch (Exception e2) {
                    // When logging or queuing throws, the same create request is queued again
                    // below, and a second throw escapes the method.
                    e2.printStackTrace();
                    Requests.queue.getInstance(context3).add(GgGgCreateRequest.create(successCallback2, callback2, context3, ggGgLongUrl, ggGgPath));
                }
                return;
        }
    }

    public CreateRequestListener(
            Function1 errorCallback,
            Context context,
            String longUrl,
            String payload,
            SuccessCallback successCallback,
            int mode
    ) {
        this.mode = mode;
        this.errorCallback = errorCallback;
        this.context = context;
        this.longUrl = longUrl;
        this.payload = payload;
        this.successCallback = successCallback;
    }

    public CreateRequestListener(
            String tag,
            Function1 errorCallback,
            Context context,
            Object payload,
            SuccessCallback successCallback,
            int mode
    ) {
        this.mode = mode;
        this.longUrl = tag;
        this.errorCallback = errorCallback;
        this.context = context;
        this.payload = payload;
        this.successCallback = successCallback;
    }

    @Override // Response.Listener
    public final void onResponse(Object response) {
        // Mode 0 means the path already resolves, mode 2 is a text reply from a path check, and
        // any other mode is a JSON reply.
        switch (this.mode) {
            case 0:
                CreateRequestListener self = this;
                String responseBody = (String) response;
                String payload = (String) self.payload;
                // A null body throws here, before any parsing.
                Intrinsics.checkNotNull(responseBody);
                // The parsed target is trimmed so trailing whitespace does not spoil the
                // comparison with longUrl.
                String longUrlOfDaGd = StringsKt.trim((CharSequence) Parser.extract(Parser.parse(responseBody))).toString();

                // A path that points at a different long URL cannot be reused, so this reports
                // code 0, the same code mode 2 uses for a taken path.
                if (!Intrinsics.areEqual(longUrlOfDaGd, self.longUrl)) {
                    Log.e("CreateRequest_check_da.gd", "error, shortURL already exists, but has different longURL, longURL: " + self.longUrl + ", response: " + StringsKt.trim((CharSequence) Parser.extract(Parser.parse(responseBody))).toString() + " (" + response + ")");
                    ShortenError addUrlError = new ShortenError(self.context, 0);
                    self.errorCallback.invoke(addUrlError);
                    return;
                }
                Log.d("CreateRequest_check_da.gd", "shortURL already exists (but is not in local db): ".concat(responseBody));
                String shortUrl = "https://da.gd/" + payload;
                Log.d("CreateRequest_check_da.gd", "shortURL: " + shortUrl);
                self.successCallback.invoke(shortUrl);
                return;
            case 2:
                CreateRequestListener self2 = this;
                String ggGgPath = (String) self2.payload;
                String responseBody2 = (String) response;

                try {
                    Log.d("CreateRequest_check_gg.gg", "response: " + responseBody2);
                    Intrinsics.checkNotNull(responseBody2);
                    // The match ignores case, and any body lacking the phrase, even an empty one,
                    // is taken to mean the path is free.
                    if (!StringsKt.contains(responseBody2, "Link with this path already exist", true)) {
                        Requests.queue.getInstance(self2.context).add(GgGgCreateRequest.create(self2.successCallback, self2.errorCallback, self2.context, self2.longUrl, ggGgPath));
                        return;
                    }
                    // This is reached only when the "already exist" phrase was found.
                    self2.errorCallback.invoke(new ShortenError(self2.context, 0));
                } catch (Exception e) {
                    // On an exception, creation is still queued, just as for a free path.
                    e.printStackTrace();
                    Requests.queue.getInstance(self2.context).add(GgGgCreateRequest.create(self2.successCallback, self2.errorCallback, self2.context, self2.longUrl, ggGgPath));
                }
                return;
            default:
                // JSON API response; the tag for logging is kept in the longUrl field
                try {
                    ShortUrlProvider shortener = (ShortUrlProvider) this.payload;
                    JSONObject object = (JSONObject) response;
                    String responseLog = "response: " + object;
                    String tag = this.longUrl;
                    Log.d(tag, responseLog);
                    // An errorcode key wins over shorturl, even when both are present.
                    if (object.has("errorcode")) {
                        Log.e(tag, "errorcode: " + object.getString("errorcode"));
                        Log.e(tag, "errormessage: " + object.optString("errormessage"));
                        String errorCode = object.getString("errorcode");
                        // The code is compared as text; Android's getString coerces a numeric 1 to
                        // "1", so that still matches.
                        if (errorCode != null) {
                            switch (errorCode) {
                                case "1":
                                    String errorMessage = object.optString("errormessage");
                                    // Code 1 splits on its message: one containing "blacklist" in
                                    // any case gives the four-null ShortenError, and anything else
                                    // gives code 6.
                                    if (StringsKt.contains(errorMessage, "blacklist", true)) {
                                        this.errorCallback.invoke(new ShortenError(this.context, null, null, null));
                                        return;
                                    }
                                    this.errorCallback.invoke(new ShortenError(this.context, 6));
                                    return;
                                case "2":
                                    this.errorCallback.invoke(new ShortenError(this.context, 0));
                                    return;
                                case "3":
                                    this.errorCallback.invoke(new ShortenError(this.context, 9));
                                    return;
                                case "4":
                                    // Code 4 hands the provider object itself to ShortenError.
                                    this.errorCallback.invoke(new ShortenError(this.context, shortener));
                                    return;
                                // Unlisted codes leave the switch and reach the generic error
                                // below.
                                default:
                                    break;
                            }
                        }
                        // This joins the message and the code, so errormessage "bad" with
                        // errorcode "7" gives "bad (7)", with 200 passed first.
                        this.errorCallback.invoke(new ShortenError(200, this.context,
                                object.optString("errormessage") + " (" + object.getString("errorcode") + ")"));
                    } else if (!object.has("shorturl")) {
                        Log.e(tag, "error, response does not contain shorturl, response: " + object);
                        // A reply with neither key is reported as a ShortenError with code 200.
                        this.errorCallback.invoke(new ShortenError(this.context, Integer.valueOf(200)));
                    } else {
                        String shortUrlValue = object.getString("shorturl");
                        // Surrounding whitespace is trimmed before the URL goes to the success
                        // callback.
                        String trimmedShortUrl = StringsKt.trim((CharSequence) shortUrlValue).toString();
                        Log.d(tag, "shortURL: " + trimmedShortUrl);
                        this.successCallback.invoke(trimmedShortUrl);
                    }
                    return;
                } catch (JSONException e) {
                    // JSONException is checked; sneakyThrow rethrows it unchanged without a throws
                    // clause, and the throw keyword satisfies the compiler because sneakyThrow
                    // never returns.
                    throw sneakyThrow(e);
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown exactly
        // as it was.
        throw (T) thrown;
    }
}
