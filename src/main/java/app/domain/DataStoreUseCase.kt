package app.domain

import app.data.DataStoreAccess
import flow.UserSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Reads and updates the user settings (injected as getUserSettings and updateUserSettings). */
class DataStoreUseCase(val settingsRepository: DataStoreAccess) {
    /** The current settings. */
    suspend operator fun invoke(): UserSettings = settingsRepository.getSettings()

    /** Updates the settings with [transform] and returns the stored result. */
    suspend operator fun invoke(transform: (UserSettings) -> UserSettings): UserSettings = settingsRepository.updateSettings(transform)

    /** Updates the settings with [transform]. */
    suspend fun emit(transform: (UserSettings) -> UserSettings) {
        // Goes through invoke, so emit and execute store exactly what invoke(transform) stores;
        // the settings it returns are dropped here.
        invoke(transform)
    }

    /** [invoke] with the caller's continuation: the result, or COROUTINE_SUSPENDED. */
    fun execute(continuation: Continuation<Any?>, transform: (UserSettings) -> UserSettings): Any? =
        suspend { invoke(transform) }.startCoroutineUninterceptedOrReturn(continuation)
}
