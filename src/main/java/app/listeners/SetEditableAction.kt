package app.listeners

import android.text.Editable
import flow.QrSettings

/** Sets the saved text [index] of the user settings to the current content of [editable]. */
class SetEditableAction(private val editable: Editable, private val index: Int) : (QrSettings) -> QrSettings {
    override fun invoke(settings: QrSettings): QrSettings = settings.withText(index, editable.toString())
}
