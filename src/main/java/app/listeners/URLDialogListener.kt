package app.listeners

import android.content.DialogInterface
import de.lemke.oneurl.ui.URLActivity

/** The delete question's positive button (kind 0): deletes the shown link, then closes its screen. */
class URLDialogListener(val activity: URLActivity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // deleteURL is called on the main thread, from the dialog's click callback.
        activity.deleteURL()
    }
}
