package app.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Sharing and copying a link or a QR code. */
public final class Utils {
    private Utils() {
    }

    /** Opens the share sheet with [text] as plain text. */
    public static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null));
    }

    public static void copyToClipboard(Context context, String text, String label) {
        clipboard(context).setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /** Opens the share sheet with the bitmap as a PNG file. */
    public static void shareBitmap(Bitmap bitmap, Context context) {
        Uri uri = pngUri(bitmap, context);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null));
    }

    /** Puts the bitmap, as a PNG file, on the clipboard. */
    public static void copyBitmap(Bitmap bitmap, Context context) {
        Uri uri = pngUri(bitmap, context);
        clipboard(context).setPrimaryClip(ClipData.newUri(context.getContentResolver(), "QR code", uri));
    }

    /** Writes the bitmap to the shared cache file qr.png and returns its content Uri. */
    public static Uri pngUri(Bitmap bitmap, Context context) {
        File folder = new File(context.getCacheDir(), "shared");
        // mkdirs returns false when the folder already exists. If the folder cannot be created,
        // the failure surfaces as an IOException when the file is opened below.
        folder.mkdirs();
        // Every call overwrites this one file, so a Uri handed out earlier then shows the newest
        // bitmap.
        File file = new File(folder, "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The authority and the cache path "shared" must be declared for the FileProvider, or this
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
