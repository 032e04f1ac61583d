package app.listeners

import de.lemke.oneurl.ui.GenerateQRCodeActivity

/**
 * Writes the given list to the user settings.
 * @param state 0 selects the first list update, any other value the second
 * @param colors List handed to the settings update
 */
private suspend fun GenerateQRCodeActivity.saveRecentColors(state: Int, colors: List<*>) {
    when (state) {
        // Any nonzero state selects list update 1, not only the value 1.
        0 -> settingsStore(ListUpdateFunction(0, colors))
        else -> settingsStore(ListUpdateFunction(1, colors))
    }
}

/** Launched by QrColorListener: stores [colors] as the recent foreground ([state] 0) or background colours. */
class SaveRecentColorsCoroutine(
    private val activity: GenerateQRCodeActivity,
    private val colors: List<*>,
    private val state: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Holds the activity until the settings write completes. Cancelling the launching scope stops
     * the write at its next suspension point.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.saveRecentColors(state, colors)
}
