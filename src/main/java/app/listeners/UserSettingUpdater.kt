package app.listeners

import flow.UserSettings

/** The main list's favourites-only switch: the settings with filterFavorite set to [value]. */
class UserSettingUpdater(private val value: Boolean) : (UserSettings) -> UserSettings {
    /**
     * copy keeps every other setting as it is.
     */
    override fun invoke(settings: UserSettings): UserSettings = settings.copy(filterFavorite = value)
}
