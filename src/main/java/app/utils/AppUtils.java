package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.model.SaveLocation;
import app.settings.CommonUtilsSettings;
import app.settings.CommonUtilsSettingsKt;
import de.lemke.oneurl.R;
import kotlin.Pair;

/** The commonutils settings, intent extras and saving a QR code. */
public final class AppUtils {
    /** The QR code waiting for the file the user picks (SaveLocation.CUSTOM), written by writePendingQRCode. */
    public static Bitmap pendingQRCode;

    private AppUtils() {
    }

    public static CommonUtilsSettings settings() {
        return CommonUtilsSettingsKt.getCommonUtilsSettings();
    }

    /** Puts the pair's value (String, byte[], number, ...) under its key. */
    public static Intent putExtra(Intent intent, Pair<String, ?> extra) {
        return intent.putExtras(BundleKt.bundleOf(extra));
    }

    /**
     * Saves the QR code as "name.png": CUSTOM lets the user pick the file through [launcher] (its result
     * goes to writePendingQRCode); the other locations write it to that shared folder at once.
     */
    public static void saveQRCode(Activity activity, SaveLocation saveLocation, Bitmap qr, String name,
                                  ActivityResultLauncher<Intent> launcher) {
        // Example: "a b/c" gives "a_b_c.png"; an http(s) scheme is dropped first, other disallowed
        // characters become "_".
        String fileName = name.replaceFirst("^https?://", "").replaceAll("[^A-Za-z0-9._-]", "_") + ".png";
        if (saveLocation == SaveLocation.CUSTOM) {
            // Kept until the picker returns; a second save before then replaces it.
            pendingQRCode = qr;
            launcher.launch(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/png").putExtra(Intent.EXTRA_TITLE, fileName));
            return;
        }
        // Every location other than CUSTOM, DOWNLOADS and DCIM saves to Pictures.
        String folder = saveLocation == SaveLocation.DOWNLOADS ? Environment.DIRECTORY_DOWNLOADS
                : saveLocation == SaveLocation.DCIM ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES;
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), fileName);
        // The mkdirs result is ignored; a missing folder surfaces as the IOException below.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.file_saved_to, folder + "/" + fileName), Toast.LENGTH_SHORT).show();
    }

    /** Writes the QR code waiting since saveQRCode into the file the user picked; false without one. */
    public static boolean writePendingQRCode(Context context, Uri uri) {
        Bitmap qr = pendingQRCode;
        // Cleared before the checks, so a cancelled pick (null uri) also drops the bitmap.
        pendingQRCode = null;
        if (qr == null || uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // openOutputStream may return null; that counts as failure too.
            return out != null && qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
