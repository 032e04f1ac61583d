/*
 * Forwards values to a downstream collector after a mode-specific transform. Mode 0 unwraps a
 * DataStore state into its data, mode 1 works on FeatureInfo items, mode 2 sends an empty list,
 * and any other mode sends only favorite URLs. Each emit sends at most one value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import androidx.datastore.core.Data as ReadyState
import androidx.datastore.core.Final as FailedState
import androidx.datastore.core.ReadException as ClosedResult
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized as InactiveState
import feature.Feature
import feature.FeatureInfo
import kotlinx.coroutines.flow.FlowCollector
import model.URL

class TransformCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    @Suppress("unchecked_cast")
    override suspend fun emit(value: Any?) {
        // Any mode other than 0, 1 and 2 filters the list in order, keeping items whose favorite
        // is true. Example: a favorite, b, c favorite gives a and c. An empty result is still
        // emitted.
        when (mode) {
            0 -> {
                val state = value as DataStoreState<*>
                // A ReadException state rethrows its stored exception unchanged.
                if (state is ClosedResult) throw state.readException
                if (state !is ReadyState) {
                    // Final and UnInitialized states end in IllegalStateException, and any other
                    // non-data state throws NoWhenBranchMatchedException.
                    if (state !is FailedState && state !is InactiveState) {
                        throw NoWhenBranchMatchedException()
                    }
                    throw IllegalStateException(
                        "This is a bug in DataStore. " + "Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?" + "component=907884" + "&template=1466542",
                    )
                }
                val data = state.value
                downstream.emit(data)
            }
            1 -> {
                // Forwards the first non-null item, if it is a feature
                val items = (value as FeatureInfo).items as Iterable<*>
                var first: Any? = null
                val iterator = items.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element !is Any) continue
                        first = element
                        break
                    } else break
                }
                // An empty list, or a first non-null item that is not a Feature, emits nothing.
                // Later items are not searched.
                if (first !is Feature) return
                downstream.emit(first)
            }
            2 -> downstream.emit(emptyList<Any?>())
            else -> downstream.emit(
                (value as List<URL>).filter(URL::favorite),
            )
        }
    }
}
