package app.listeners

import de.lemke.oneurl.ui.GenerateQRCodeActivity

/**
 * Writes the given list to the user settings.
 * @param state 0 selects the first list update, any other value the second
 * @param urls List handed to the settings update
 */
private suspend fun GenerateQRCodeActivity.applyUrlFlag(state: Int, urls: List<*>) {
    when (state) {
        // Any nonzero state selects list update 1, not only the value 1.
        0 -> settingsStore(ListUpdateFunction(0, urls))
        else -> settingsStore(ListUpdateFunction(1, urls))
    }
}

/** Launched by QrColorListener: stores [urls] as the recent foreground ([state] 0) or background colours. */
class ApplyUrlFlagCoroutine(
    private val activity: GenerateQRCodeActivity,
    private val urls: List<*>,
    private val state: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.applyUrlFlag(state, urls)
}
