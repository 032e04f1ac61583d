package app.listeners

import flow.QrSettings

/** The main list's favourites-only switch: the settings with filterFavorite set to [value]. */
class UserSettingUpdater(private val value: Boolean) : (QrSettings) -> QrSettings {
    override fun invoke(settings: QrSettings): QrSettings = settings.copy(filterFavorite = value)
}
