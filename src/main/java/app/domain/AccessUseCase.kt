package app.domain

import app.datastore.SuspendLambdaTask
import flow.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.URL

/**
 * A use case over the saved-URL repository (accessUseCase, accessUpdateUseCase, accessDeleteUseCase).
 * Each call runs SuspendLambdaTask's body for it on the default dispatcher.
 */
class AccessUseCase(@JvmField val repository: Repository) {
    /** Stores [url] (SuspendLambdaTask kind 23). */
    suspend fun insert(url: URL) = run(url, 23)

    /** Deletes [url] (SuspendLambdaTask kind 24). */
    suspend fun delete(url: URL) = run(url, 24)

    /** The stored link with that short URL, or null (SuspendLambdaTask kind 26). */
    suspend fun find(shortURL: String) = run(shortURL, 26) as URL?

    /** Deletes [urls] (SuspendLambdaTask kind 25). */
    suspend fun delete(urls: List<URL>) = run(ArrayList(urls), 25)

    /** Writes [urls] back, matched on their short URL (SuspendLambdaTask kind 28). */
    suspend fun update(urls: List<URL>) = run(ArrayList(urls), 28)

    /** Writes [url] back, matched on its short URL (SuspendLambdaTask kind 27). */
    suspend fun update(url: URL) = run(url, 27)

    /**
     * The numeric kind picks SuspendLambdaTask's branch, so each number must match its body there.
     * Lists are handed over as ArrayList copies, so later changes to the caller's list do not
     * reach the task.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(argument: Any, kind: Int): Any? =
        withContext(Dispatchers.Default, SuspendLambdaTask(this, argument, null, kind) as suspend CoroutineScope.() -> Any?)
}
