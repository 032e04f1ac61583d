package transition

import android.app.Activity
import android.view.View

/** The screen's entry transition: [content] fades in; the app bar ([appBar]) stays as it is. */
class TransitionHelper {
    @Suppress("UNUSED_PARAMETER")
    fun setup(content: View, appBar: View?, activity: Activity) {
        // Set to 0 first so the content never shows fully opaque before the fade.
        content.alpha = 0f
        // The platform's short animation time, in milliseconds.
        content.animate().alpha(1f).setDuration(activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }
}
