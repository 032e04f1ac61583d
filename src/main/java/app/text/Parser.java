package app.text;

import android.text.Html;
import android.text.Spanned;

/** Reads the text of a service's HTML or plain-text reply (da.gd answers a path with its long URL). */
public final class Parser {
    private Parser() {
    }

    public static Spanned parse(String body) {
        // Legacy mode puts a blank line between block elements; newlines in plain text become
        // spaces.
        return Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String extract(Spanned document) {
        return document.toString();
    }
}
