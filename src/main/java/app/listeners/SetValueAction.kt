package app.listeners

import flow.UserSettings

/** Sets the saved text [index] of the user settings to [value]. */
class SetValueAction(private val value: String?, private val index: Int) : (UserSettings) -> UserSettings {
    /**
     * value may be null and is passed to withText unchanged.
     */
    override fun invoke(settings: UserSettings): UserSettings = settings.withText(index, value)
}
