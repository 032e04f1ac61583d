/*
 * Feeds ActivityResults straight to CallbackAdapter kind 0 on a created GenerateQRCodeActivity and
 * reads back the toasts it shows.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.lemke.oneurl.ui.GenerateQRCodeActivity;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    @Test
    public void savedQrCodeResultTellsWhereTheFileWent() {
        GenerateQRCodeActivity activity = Robolectric.buildActivity(GenerateQRCodeActivity.class).create().get();
        CallbackAdapter callback = new CallbackAdapter(0, activity);
        // The document id primary%3ADownload%2Fqr.png URL-decodes to primary:Download/qr.png,
        // which is the path the toast must name.
        Intent data = new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fqr.png"));

        callback.onActivityResult(new ActivityResult(Activity.RESULT_OK, data));
        assertEquals("Saved to primary:Download/qr.png", ShadowToast.getTextOfLatestToast());

        // A cancelled save reports nothing.
        callback.onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        // The count stays at one, so the cancelled result with null data showed no second toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
