package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.helpers.Utils
import app.utils.ProviderUtils

/** The QR sheet's share buttons: kind 0 sends the QR code to Quick Share, kind 1 opens the share sheet. */
class QrShareClickListener(val fragment: QrBottomSheetFragment, val bitmap: Bitmap, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        if (kind == 0) {
            // setPackage sends straight to Quick Share with no chooser. Without that app
            // installed, startActivity throws ActivityNotFoundException. The read grant lets Quick
            // Share open the cache file.
            context.startActivity(
                Intent(Intent.ACTION_SEND).setType("image/png").setPackage(ProviderUtils.QUICK_SHARE_PACKAGE)
                    .putExtra(Intent.EXTRA_STREAM, Utils.pngUri(bitmap, context))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        } else {
            Utils.shareBitmap(bitmap, context)
        }
    }
}
