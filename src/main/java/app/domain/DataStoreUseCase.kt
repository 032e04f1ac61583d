package app.domain

import app.data.DataStoreAccess
import flow.QrSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Reads and updates the user settings (injected as getUserSettings and updateUserSettings). */
class DataStoreUseCase(val settingsRepository: DataStoreAccess) {
    /** The current settings. */
    suspend operator fun invoke(): QrSettings = settingsRepository.getSettings()

    /** Updates the settings with [transform] and returns the stored result. */
    suspend operator fun invoke(transform: (QrSettings) -> QrSettings): QrSettings = settingsRepository.updateSettings(transform)

    /** Updates the settings with [transform]. */
    suspend fun emit(transform: (QrSettings) -> QrSettings) {
        invoke(transform)
    }

    /** [invoke] with the caller's continuation: the result, or COROUTINE_SUSPENDED. */
    fun execute(continuation: Continuation<Any?>, transform: (QrSettings) -> QrSettings): Any? =
        suspend { invoke(transform) }.startCoroutineUninterceptedOrReturn(continuation)
}
