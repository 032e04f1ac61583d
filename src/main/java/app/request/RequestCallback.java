/*
 * Serves as the completion listener for a task yielding ReviewInfoImpl and as the Volley success
 * and error listener for URL shortening and URLhaus checks. The four untyped slots are cast
 * differently in each method and branch, and kind picks the branch. onComplete ignores kind.
 * onResponse treats kind 1 as a URLhaus check and every other kind as a shorten response.
 * onErrorResponse has separate branches for kinds 2 and 3 and a shared one for the rest.
 */
package app.request;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import de.lemke.oneurl.R;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;
import app.listeners.CallbackAdapter;
import listeners.UrlhausResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

import provider.TlyService;
import provider.LinkErrorInfo;
import provider.ServiceErrorInfo;

import shortener.ShortenError;
import shortener.UrlhausCheckCallback;

import urlhaus.UrlhausRequest;

import app.errors.ExceptionHandler;

public final class RequestCallback implements OnCompleteListener, Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in onResponse and onErrorResponse; it must match the types stored in the
     * four slots, because each branch casts them without checks.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public RequestCallback(Object first,Object second, Object third, Object fourth,
        int kind) {
        this.kind=kind;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onComplete(Task task) {
        // The slots are read as the manager, the activity, the failure handler and the completion
        // callback, whatever kind holds.
        review.ReviewManagerImpl reviewManager=(review.ReviewManagerImpl)this.first;
        Activity activity = (AppCompatActivity) second;
        Function1 failureHandler = (Function1) this.third;
        review.ReviewCompletionCallback reviewCallback = (review.ReviewCompletionCallback) this.fourth;
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Log.d("InAppReviewUtils", "Review task successful");
            review.ReviewInfoImpl reviewInfo = (review.ReviewInfoImpl) task.getResult();
            Task launchReviewFlow;
            // A no-op info skips the dialog: a task already completed with a null result goes
            // straight to the completion callback.
            if (reviewInfo.isNoOp) {
                launchReviewFlow = Tasks.forResult(null);
            } else {
                // Otherwise the flow runs in PlayCoreDialogWrapperActivity, and the extras carry
                // the confirmation intent, the decor view's current UI visibility flags, and a
                // result receiver built from the manager's main-thread handler and a fresh
                // completion source.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.confirmationIntent);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                Handler handler=reviewManager.mainThreadHandler;
                intent.putExtra("result_receiver", new review.ReviewResultReceiver(handler, taskCompletionSource));
                activity.startActivity(intent);
                // This task completes only when that completion source is completed, so
                // reviewCallback runs only after the source is completed through the receiver.
                launchReviewFlow = taskCompletionSource.getTask();
            }
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "launchReviewFlow(...)");
            launchReviewFlow.addOnCompleteListener(new CallbackAdapter(11, reviewCallback));
            return;
        }
        Throwable exception = task.getException();
        Log.e("InAppReviewUtils", "Review task failed: " + (exception != null ? exception.getMessage() : null));
        // On failure, the task is passed to failureHandler, and reviewCallback is not invoked.
        failureHandler.invoke(task);
    }

    @Override
    public void onResponse(Object o) {
        try {
            switch(this.kind) {
                case 1: {
                    // Kind 1 slots hold the request (only its context is used), the listener for
                    // blacklisted results, the checked URL used in logs, and the callback told
                    // when the check is skipped.
                    Context context = ((UrlhausRequest)this.first).context;
                    UrlhausResultListener resultListener = (UrlhausResultListener)this.second;
                    String url = (String)this.third;
                    UrlhausCheckCallback callback = (UrlhausCheckCallback)this.fourth;
                    String response = (String)o;
                    try {
                        Log.d("UrlhausCheckRequest", "response: " + response);
                        JSONObject rootObj = new JSONObject(response);
                        // Only a query_status of exactly "ok" counts as a hit; any other status,
                        // or a missing one, skips the check.
                        if (Intrinsics.areEqual(rootObj.optString("query_status"), "ok")) {
                            JSONObject jsonObject1 = rootObj.getJSONObject("blacklists");
                            // At most one extra list is named, and SURBL is checked first. A
                            // listed surbl gives "URLhaus, SURBL" even if spamhaus_dbl is listed
                            // too; surbl "not listed" with a listed spamhaus_dbl gives "URLhaus,
                            // Spamhaus"; both "not listed" leaves "URLhaus". A missing surbl, or a
                            // missing spamhaus_dbl when surbl is not listed, makes getString throw
                            // into the outer catch.
                            String listedBy = "URLhaus"
                                    .concat(
                                            !Intrinsics.areEqual(jsonObject1.getString("surbl"), "not listed")
                                                    ? ", SURBL"
                                                    : !Intrinsics.areEqual(jsonObject1.getString("spamhaus_dbl"), "not listed")
                                                    ? ", Spamhaus"
                                                    : "");
                            // The description comes from spamhaus_dbl alone, even when SURBL is
                            // the list named; a value matching none of the cases, such as "not
                            // listed", gets the default text.
                            String errorType = jsonObject1.optString("spamhaus_dbl");
                            String errorDescription;
                            if (errorType != null) {
                                switch(errorType) {
                                    case "abused_legit_spam":
                                        errorDescription = context.getString(R.string.error_urlhaus_abused_legit_spam);
                                        break;
                                    case "abused_legit_botnetcc":
                                        errorDescription = context.getString(R.string.error_urlhaus_abused_legit_botnetcc);
                                        break;
                                    case "phishing_domain":
                                        errorDescription = context.getString(R.string.error_urlhaus_phishing_domain);
                                        break;
                                    case "abused_legit_phishing":
                                        errorDescription = context.getString(R.string.error_urlhaus_abused_legit_phishing);
                                        break;
                                    case "botnet_cc_domain":
                                        errorDescription = context.getString(R.string.error_urlhaus_botnet_cc_domain);
                                        break;
                                    case "abused_redirector":
                                        errorDescription = context.getString(R.string.error_urlhaus_abused_redirector);
                                        break;
                                    case "abused_legit_malware":
                                        errorDescription = context.getString(R.string.error_urlhaus_abused_legit_malware);
                                        break;
                                    case "spammer_domain":
                                        errorDescription = context.getString(R.string.error_urlhaus_spammer_domain);
                                        break;
                                    default:
                                        errorDescription = context.getString(R.string.error_urlhaus_default);
                                }
                            } else {
                                errorDescription = context.getString(R.string.error_urlhaus_default);
                            }

                            Intrinsics.checkNotNull(errorDescription);

                            // The link lookup has its own try, so a failure here still reports the
                            // blacklisting, only without links.
                            try {
                                String urlhausLink = rootObj.optString("urlhaus_reference");
                                // A missing or blank reference becomes null, so the listener never
                                // gets an empty link.
                                if (StringsKt.isBlank(urlhausLink)) {
                                    urlhausLink = null;
                                }
                                JSONArray jsonArray = rootObj.optJSONArray("payloads");
                                String virustotalLink;
                                // Takes the link of the first payload's virustotal object; a
                                // missing array, payload, object or link, or a blank link, yields
                                // null. This reuses jsonObject1, which no longer points at
                                // blacklists afterwards.
                                if (jsonArray == null || (jsonObject1 = jsonArray.optJSONObject(0)) == null || (jsonObject1 = jsonObject1.optJSONObject("virustotal")) == null || (virustotalLink = jsonObject1.optString("link")) == null || StringsKt.isBlank(virustotalLink)) {
                                    virustotalLink = null;
                                }

                                // The message is the blacklisted template filled with listedBy and
                                // the description, for example "URLhaus, Spamhaus" with the
                                // phishing-domain text.
                                String errorWithLinks = context.getString(R.string.error_urlhaus_blacklisted, listedBy, errorDescription);
                                Intrinsics.checkNotNullExpressionValue(errorWithLinks, "getString(...)");
                                resultListener.onBlacklisted(errorWithLinks, urlhausLink, virustotalLink);
                            } catch (Exception e) {
                                Log.w("UrlhausCheckRequest", "Failed to get urlhaus_link or virustotal_link for " + url + ": " + e);
                                String error = context.getString(R.string.error_urlhaus_blacklisted, listedBy, errorDescription);
                                Intrinsics.checkNotNullExpressionValue(error, "getString(...)");
                                resultListener.onBlacklisted(error, null, null);
                            }
                        } else {
                            Log.d("UrlhausCheckRequest", "Urlhaus Check returned no results for ".concat(url));
                            callback.onSkipped();
                        }
                    } catch (Exception e) {
                        // Any parse failure, such as a non-JSON body or a missing blacklists
                        // object, skips the check instead of reporting an error.
                        Log.e("UrlhausCheckRequest", "Skipped Urlhaus Check for " + url + " because of Exception: " + e);
                        callback.onSkipped();
                    }
                    return;
                }
                default: {
                    // For every kind except 1, the slots hold the log tag, success callback,
                    // failure callback and context, and the body arrives as a JSONObject.
                    String tag = (String)this.first;
                    Function1 successCallback = (Function1)this.second;
                    Function1 failureCallback = (Function1)this.third;
                    Context context = (Context)this.fourth;
                    JSONObject response = (JSONObject)o;
                    Log.d(tag, "response: " + response);
                    // A response without short_url is reported as a ShortenError with code 200,
                    // even though the request itself succeeded.
                    if (response.has("short_url")){
                        String shortURLRaw = response.getString("short_url");
                        Intrinsics.checkNotNullExpressionValue(shortURLRaw,"getString(...)");
                        // Surrounding whitespace is trimmed before the URL reaches the success
                        // callback; a short_url that is empty after trimming still counts as
                        // success.
                        String shortURL = StringsKt.trim((CharSequence) shortURLRaw).toString();
                        Log.d(tag, "shortURL: " + shortURL);
                        successCallback.invoke(shortURL);
                    } else {
                        Log.e(tag, "error: no shortURL");
                        failureCallback.invoke(new ShortenError(context, Integer.valueOf(200)));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as those from getString propagate to the caller unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // kind 2 and 3 report to an AddURLCallback. Other kinds report to a Function1 and parse the
        // body as JSON.
        switch(this.kind) {
            // Kind 2 slots hold the log tag, error callback, context, and the link error info used
            // for status 444.
            case 2:{
                String tag = (String)this.first;
                Function1 callback = (Function1)this.second;
                Context context = (Context)this.third;
                LinkErrorInfo linkErrorInfo = (LinkErrorInfo)this.fourth;
                try {
                    Log.e(tag, "error: " + error);
                    NetworkResponse errorResponse = error.networkResponse;
                    Integer statusCode = null;
                    if (errorResponse != null) {
                        statusCode = errorResponse.statusCode;
                    }

                    byte[] rawErrorData;
                    // The body is decoded as UTF-8; no response or no body gives null.
                    String errorData = errorResponse != null && (rawErrorData = errorResponse.data) != null ? new String(rawErrorData, Charsets.UTF_8) : null;
                    String errorMessage = error.getMessage();
                    Log.e(tag, statusCode + ": message: " + errorMessage + " data: " + errorData);
                    // The connection check comes before any status test, so it wins whatever
                    // status is present.
                    if (error instanceof NoConnectionError) {
                        callback.invoke(new ShortenError(context, 10));
                        return;
                    }

                    // With no status at all, the error carries a null code.
                    if (statusCode == null) {
                        callback.invoke(new ShortenError(context, (Integer) null));
                    } else if (errorData != null && !StringsKt.isBlank(errorData)) {
                        // 400 and 403 keep their HTTP code; 423 maps to 0, 429 to 9, 444 to the
                        // stored link error info, and any other status passes its code with the
                        // raw body.
                        if (statusCode == 400 || statusCode == 403) {
                            callback.invoke(new ShortenError(context, statusCode));
                            return;
                        }

                        if (statusCode == 423) {
                            callback.invoke(new ShortenError(context, 0));
                        } else if (statusCode == 429) {
                            callback.invoke(new ShortenError(context, 9));
                        } else if (statusCode == 444) {
                            callback.invoke(new ShortenError(context, linkErrorInfo));
                        } else {
                            callback.invoke(new ShortenError(statusCode,context, errorData));
                        }

                    } else {
                        callback.invoke(new ShortenError(context, statusCode));
                    }
                } catch (Exception e) {
                    // Exceptions thrown while building the error, including ones from the callback
                    // itself, go to ExceptionHandler with this context and callback.
                    ExceptionHandler.handle(e, context, null, callback);
                }
                return;
            }
            case 3:{
                // Kind 3 follows the kind 2 flow with different status rules, and its fourth slot
                // is the service error info used for status 503.
                String tag = (String)this.first;
                Function1 callback = (Function1)this.second;
                Context context = (Context)this.third;
                ServiceErrorInfo errorInfo = (ServiceErrorInfo)this.fourth;
                try {
                    Log.e(tag, "error: " + error);
                    NetworkResponse errorResponse = error.networkResponse;
                    Integer statusCode = null;
                    if (errorResponse != null) {
                        statusCode = errorResponse.statusCode;
                    }

                    byte[] rawErrorData;
                    String errorData = errorResponse != null && (rawErrorData = errorResponse.data) != null ? new String(rawErrorData, Charsets.UTF_8) : null;
                    String errorMessage = error.getMessage();
                    Log.e(tag, statusCode + ": message: " + errorMessage + " data: " + errorData);
                    if (error instanceof NoConnectionError) {
                        callback.invoke(new ShortenError(context, 10));
                        return;
                    }

                    if (statusCode == null) {
                        callback.invoke(new ShortenError(context, (Integer) null));
                    } else if (errorData != null && !StringsKt.isBlank(errorData)) {
                        // Only a 400 whose body contains "link must match pattern" in exactly that
                        // case maps to code 6; other 400s fall to the generic branch with the raw
                        // body.
                        if (statusCode == 400 && StringsKt.contains(errorData, "link must match pattern", false)) {
                            callback.invoke(new ShortenError(context, 6));
                        } else if (statusCode == 503) {
                            callback.invoke(new ShortenError(context, errorInfo));
                        } else {
                            callback.invoke(new ShortenError(statusCode,context, errorData));
                        }
                    } else {
                        callback.invoke(new ShortenError(context, statusCode));
                    }
                } catch (Exception e) {
                    ExceptionHandler.handle(e, context, null, callback);
                }
                return;
            }
            default: {
                // For the remaining kinds, the fourth slot is the TlyService passed along on
                // status 503.
                String tag = (String)this.first;
                Function1 errorCallback = (Function1)this.second;
                Context context = (Context)this.third;
                TlyService tlyService = (TlyService)this.fourth;
                try {
                    Log.e(tag, "error: " + error);
                    NetworkResponse errorResponse = error.networkResponse;
                    Integer statusCode = null;
                    if (errorResponse != null) {
                        statusCode = errorResponse.statusCode;
                    }

                    byte[] rawResponseData;
                    String responseData = errorResponse != null && (rawResponseData = errorResponse.data) != null ? new String(rawResponseData, Charsets.UTF_8) : null;
                    // The body is parsed as JSON before the connection check, so a non-JSON body
                    // throws here, and the catch reports a null code whatever the error type.
                    String responseMessage = responseData != null ? new JSONObject(responseData).optString("message") : null;
                    String errorMessage = error.getMessage();
                    Log.e(tag, statusCode + ": message: " + errorMessage + " data: " + responseData);
                    Log.e(tag, "response message: " + responseMessage);
                    if (error instanceof NoConnectionError) {
                        errorCallback.invoke(new ShortenError(context, 10));
                        return;
                    }

                    if (statusCode == null) {
                        errorCallback.invoke(new ShortenError(context, (Integer) null));
                    } else if (responseData != null && !StringsKt.isBlank(responseData) && responseMessage != null && !StringsKt.isBlank(responseMessage)) {
                        // Both phrase checks ignore case and run before the status test, so a 503
                        // whose message contains either phrase maps to 6 or 9 instead of the
                        // service info.
                        if (StringsKt.contains(responseMessage, "long url field is required", true)) {
                            errorCallback.invoke(new ShortenError(context, 6));
                        } else if (StringsKt.contains(responseMessage, "T.LY account and API key", true)) {
                            errorCallback.invoke(new ShortenError(context, 9));
                        } else if (statusCode == 503) {
                            errorCallback.invoke(new ShortenError(context, tlyService));
                        } else {
                            // The generic case passes the extracted message, not the whole body.
                            errorCallback.invoke(new ShortenError(statusCode,context, responseMessage));
                        }
                    } else {
                        errorCallback.invoke(new ShortenError(context, statusCode));
                    }
                } catch (Exception e) {
                    // This branch does not use ExceptionHandler: any exception only prints a trace
                    // and reports a null code.
                    e.printStackTrace();
                    errorCallback.invoke(new ShortenError(context, (Integer) null));
                }
                return;
            }
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.getString) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at run time and the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
