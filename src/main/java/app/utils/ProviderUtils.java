package app.utils;

import android.content.Context;
import android.net.Uri;

import app.general.GeneralUtilsKt;

/** Helpers of the provider screens. */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    /** Opens the web page in the browser (app.general.openUrl). */
    public static void openGenericWebsite(Context context, String url) {
        GeneralUtilsKt.openUrl(context, Uri.parse(url));
    }

    /** Samsung's Quick Share app. */
    public static final String QUICK_SHARE_PACKAGE = "com.samsung.android.app.sharelive";

    /** True when Quick Share is installed. */
    public static boolean isQuickShareAvailable(Context context) {
        try {
            // Flags 0 checks only that the package exists; a missing package throws
            // NameNotFoundException.
            context.getPackageManager().getPackageInfo(QUICK_SHARE_PACKAGE, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // On Android 11 and later, a package not visible to this app is also reported missing
            // here.
            return false;
        }
    }

    /** The drawable resource, themed for the context. */
    public static android.graphics.drawable.Drawable loadDrawable(Context context, int resource) {
        // Theme attributes resolve against the context's theme; the result may be null.
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resource);
    }
}
