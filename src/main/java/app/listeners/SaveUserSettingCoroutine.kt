/*
 * Writes the text to one of three setting slots through SetEditableAction; any id other than 0 or
 * 1 uses slot 2.
 */
package app.listeners

import android.text.Editable
import de.lemke.oneurl.ui.AddURLActivity

/** Saves the provided [Editable] to the given [settingId]. */
suspend fun AddURLActivity.saveUserSetting(value: Editable, settingId: Int) {
    when (settingId) {
        0 -> updateUserSettings(SetEditableAction(value, 0))
        1 -> updateUserSettings(SetEditableAction(value, 1))
        else -> updateUserSettings(SetEditableAction(value, 2))
    }
}
