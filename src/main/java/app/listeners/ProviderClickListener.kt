package app.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import de.lemke.oneurl.ui.ProviderActivity
import kotlinx.coroutines.launch

/** A tap on a provider row: kind 0 (the row) picks the provider, any other kind (its icons) shows its info. */
class ProviderClickListener(val activity: ProviderActivity, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // lifecycleScope cancels this job if the activity is destroyed before it completes.
            0 -> activity.lifecycleScope.launch { activity.finishAfterSettings(position) }
            else -> activity.showProviderInfo(position)
        }
    }
}
