package intents;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.model.SaveLocation;
import de.lemke.oneurl.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Handles the results of the app's file intents. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /**
     * Reports where a file that a save-to-file launcher (launcherId) wrote went: a toast with its
     * location. A result without a location (uri null) is only logged.
     */
    public static void handleResult(Context context, Uri uri, int launcherId) {
        Log.d("IntentHelper", "launcher " + launcherId + " saved to " + uri);
        if (uri == null) {
            return;
        }
        // A document Uri's last segment names the file (e.g. "primary:Download/qr.png").
        String location = uri.getLastPathSegment();
        if (location == null) {
            location = uri.toString();
        }
        Toast.makeText(context, context.getString(R.string.file_saved_to, location), Toast.LENGTH_SHORT).show();
    }

    // members used by GenerateQRCodeActivity
    /** Writes bitmap as a PNG to cache/qr/name and returns its content Uri (authority <package>.fileprovider) to share it. */
    public static Uri cacheImage(Context context, Bitmap bitmap, String name) throws IOException {
        File dir = new File(context.getCacheDir(), "qr");
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** Writes bitmap as a PNG to uri (a document the user picked). */
    public static void writeImage(Context context, Bitmap bitmap, Uri uri) throws IOException {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("cannot write " + uri);
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Saves bitmap as a PNG named name into the shared folder of location (not CUSTOM: that one is
     * picked by the user) and returns the folder/name it went to.
     */
    public static String saveImage(Context context, Bitmap bitmap, String name, SaveLocation location) throws IOException {
        String folder = location == SaveLocation.DOWNLOADS ? Environment.DIRECTORY_DOWNLOADS
                : location == SaveLocation.DCIM ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dir = Environment.getExternalStoragePublicDirectory(folder);
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(new File(dir, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return folder + "/" + name;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        Uri collection = location == SaveLocation.DOWNLOADS ? MediaStore.Downloads.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            throw new IOException("cannot save to " + folder);
        }
        writeImage(context, bitmap, uri);
        return folder + "/" + name;
    }
}
