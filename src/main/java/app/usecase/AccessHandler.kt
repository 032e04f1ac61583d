package app.usecase

import app.datastore.TransformCollector
import flow.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import model.URL

/** Observes the saved URLs through the repository (MainActivity's accessHandler). */
class AccessHandler(@JvmField val repository: Repository) {
    /**
     * The links whose short URL, long URL, title or description contains [searchQuery] (ignoring
     * case; a blank query keeps all), only the favourites when [filterFavorite] (TransformCollector
     * mode 3); in the repository's order, re-emitted after every write.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(searchQuery: String, filterFavorite: Boolean): Flow<List<URL>> {
        // Example: "  GIT " becomes "GIT" and matches a title "digits"; only spaces keep every
        // link.
        val query = searchQuery.trim()
        val found = repository.observeURLs().map { urls ->
            if (query.isEmpty()) urls
            else urls.filter { url ->
                listOf(url.shortURL, url.longURL, url.title, url.description).any { it.contains(query, ignoreCase = true) }
            }
        }
        if (!filterFavorite) return found
        // The favourite filter wraps the searched flow, so search runs first and both follow each
        // write.
        return flow<List<URL>> { found.collect(TransformCollector(this as FlowCollector<Any?>, 3)) }
    }
}
