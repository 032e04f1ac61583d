/*
 * Converts raw flow values before passing them on: mode 0 maps a URLDb list to models, and any
 * other mode maps preferences to settings.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import mapping.toModel
import preferences.PreferencesHolder
import urldata.URLDb

class FlowCollectorWrapper(val next: FlowCollector<Any?>, val mode: Int = 0) : FlowCollector<Any?> {
	// The repository argument is accepted but not kept.
	constructor(next: FlowCollector<Any?>, repository: SettingsRepository, mode: Int) : this(next, mode)

	override suspend fun emit(value: Any?) {
		when (mode) {
			// The list is read backwards, so the last database row is emitted first.
			0 -> next.emit((value as List<URLDb>).asReversed().map(URLDb::toModel))
			1 -> next.emit(SettingsRepository.toSettings(value as PreferencesHolder))
			else -> next.emit(SettingsRepository.toSettings(value as PreferencesHolder))
		}
	}
}
