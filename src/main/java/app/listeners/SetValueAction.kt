package app.listeners

import flow.QrSettings

/** Sets the saved text [index] of the user settings to [value]. */
class SetValueAction(private val value: String?, private val index: Int) : (QrSettings) -> QrSettings {
    override fun invoke(settings: QrSettings): QrSettings = settings.withText(index, value)
}
