// Stand-in names for kotlinx.coroutines' Flow and FlowCollector as CacheHelper's kind 14 (SafeFlow) uses them: aliases of the real types.
package flow

typealias StateSource = kotlinx.coroutines.flow.Flow<Any?>
typealias UiState = kotlinx.coroutines.flow.FlowCollector<Any?>
