package app.listeners

import android.text.Editable
import flow.UserSettings

/** Sets the saved text [index] of the user settings to the current content of [editable]. */
class SetEditableAction(private val editable: Editable, private val index: Int) : (UserSettings) -> UserSettings {
    /**
     * The text is read when the update runs, not when this action is created.
     */
    override fun invoke(settings: UserSettings): UserSettings = settings.withText(index, editable.toString())
}
