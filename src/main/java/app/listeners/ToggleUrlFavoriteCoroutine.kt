package app.listeners

import de.lemke.oneurl.ui.MainActivity
import model.URL

/** Sets the favorite flag of [urlEntry]: 0 marks it, 1 unmarks it, any other value toggles it. */
suspend fun MainActivity.toggleUrlFavorite(urlEntry: URL, state: Int) {
    // The state codes are inverted relative to the flag: 1 clears the favorite and 0 sets it, so
    // callers must pass the code for the target state.
    when (state) {
        1 -> accessUpdateUseCase.update(urlEntry.copy(favorite = false))
        0 -> accessUpdateUseCase.update(urlEntry.copy(favorite = true))
        else -> accessUpdateUseCase.update(urlEntry.copy(favorite = !urlEntry.favorite))
    }
}
