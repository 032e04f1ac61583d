package app.domain

import app.datastore.SuspendLambdaTask
import flow.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.URL

/**
 * A use case over the saved-URL repository (MainActivity: accessUseCase deletes, accessUpdateUseCase
 * updates). Each write runs SuspendLambdaTask's body for it on the default dispatcher.
 */
class AccessUseCase(@JvmField val repository: Repository) {
    /** Deletes [urls] (SuspendLambdaTask kind 25). */
    suspend fun delete(urls: List<URL>) = run(ArrayList(urls), 25)

    /** Writes [urls] back, matched on their short URL (SuspendLambdaTask kind 28). */
    suspend fun update(urls: List<URL>) = run(ArrayList(urls), 28)

    /** Writes [url] back, matched on its short URL (SuspendLambdaTask kind 27). */
    suspend fun update(url: URL) = run(url, 27)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(argument: Any, kind: Int) {
        withContext(Dispatchers.Default, SuspendLambdaTask(this, argument, null, kind) as suspend CoroutineScope.() -> Any?)
    }
}
