package app.listeners

import de.lemke.oneurl.ui.ProviderActivity
import flow.UserSettings

/**
 * Saves the provider at index [mode] of the activity's list as the selected one, then finishes the provider activity.
 */
suspend fun ProviderActivity.finishAfterSettings(mode: Int) {
    // The settings update completes before the activity closes.
    updateUserSettings(ProviderUpdateFunction(this, mode) as (UserSettings) -> UserSettings)
    finishAfterTransition()
}
