package app.errors;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import shortener.ShortenError;

/** Turns an unexpected exception while handling a reply into an unknown-error report. */
public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void handle(Exception e, Context context, String tag, Function1 errorCallback) {
        // Passing e as the throwable logs its stack trace. A null tag logs under ShortenRequest.
        Log.e(tag != null ? tag : "ShortenRequest", "exception: " + e, e);
        errorCallback.invoke(new ShortenError(context, (Integer) null));
    }
}
