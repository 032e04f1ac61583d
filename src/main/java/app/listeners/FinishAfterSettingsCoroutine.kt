package app.listeners

import de.lemke.oneurl.ui.ProviderActivity

/**
 * Updates the user settings with the chosen [mode] and then finishes the provider activity.
 */
private suspend fun ProviderActivity.finishAfterSettings(mode: Int) {
    // The settings update completes before the activity closes.
    updateUserSettings { this.mode = mode }
    finishAfterTransition()
}
