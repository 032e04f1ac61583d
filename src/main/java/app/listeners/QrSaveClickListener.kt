package app.listeners

import android.graphics.Bitmap
import android.view.View
import app.model.SaveLocation
import app.utils.AppUtils

/** The QR sheet's save button: saves the QR code as "title.png" where [saveLocation] says. */
class QrSaveClickListener(
    val fragment: QrBottomSheetFragment, val saveLocation: SaveLocation, val bitmap: Bitmap, val title: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireActivity throws IllegalStateException if the sheet is no longer attached when the
        // button is tapped.
        AppUtils.saveQRCode(fragment.requireActivity(), saveLocation, bitmap, title, fragment.saveLauncher)
    }
}
