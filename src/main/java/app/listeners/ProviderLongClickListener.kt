package app.listeners

import android.view.View
import de.lemke.oneurl.ui.ProviderActivity

/** A long press on a provider row shows the provider's info. */
class ProviderLongClickListener(val activity: ProviderActivity, val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        activity.showProviderInfo(position)
        // Returning true consumes the press, so no click follows the long tap.
        return true
    }
}
