/*
 * Dispatches a URL list action by integer mode. Modes 0 to 2 take the URLs whose keys are in the
 * adapter's selection, then either delete them or rewrite their favorite flag on the default
 * dispatcher, and end the drawer's action mode. Any other mode collects the filtered list while
 * the activity is resumed.
 */
package app.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.datastore.ActivityCollector
import de.lemke.oneurl.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import model.URL

/**
 * Runs the url list action for the given [mode].
 *
 * 0 deletes the selected URLs, 1 marks them as favorite, 2 removes them from the favorites;
 * any other value observes the URL list while the activity is resumed.
 */
suspend fun MainActivity.refreshUrlList(mode: Int) {
    // The else branch stays suspended while the flow is collected, unlike the three one-shot
    // modes.
    when (mode) {
        0 -> {
            val deleteURL = accessUseCase
            urls.filter { urlAdapter.selection.selected.contains(it.getKey()) }.let { selected ->
                withContext(Dispatchers.Default) { deleteURL.delete(selected) }
            }
            // Action mode ends only after the background delete returns, because withContext
            // suspends until it completes.
            binding.drawerLayout.endActionMode()
        }

        1 -> {
            accessUpdateUseCase.let { set ->
                urls.filter { urlAdapter.selection.selected.contains(it.getKey()) }
                    .map { it.copy(favorite = true) }.let { selected ->
                        withContext(Dispatchers.Default) { set.update(selected) }
                    }
            }
            binding.drawerLayout.endActionMode()
        }

        2 -> {
            // Same as mode 1, but clears the flag.
            accessUpdateUseCase.let { set ->
                urls.filter { urlAdapter.selection.selected.contains(it.getKey()) }
                    .map { it.copy(favorite = false) }.let { selected ->
                        withContext(Dispatchers.Default) { set.update(selected) }
                    }
            }
            binding.drawerLayout.endActionMode()

        }

        else -> accessHandler(searchQuery, filterFavorite)
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .collectLatest(ActivityCollector(this, null, 3) as suspend (List<URL>) -> Unit)
    }
}
