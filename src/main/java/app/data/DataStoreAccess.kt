package app.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import flow.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The user-settings repository over the app's preferences DataStore. */
class DataStoreAccess(val dataStore: DataStore<Preferences>) {
    /** The settings, re-emitted after every change. */
    val settings: Flow<UserSettings> = dataStore.data.map(UserSettings::from)

    /**
     * Suspends until the first read of the store has completed.
     */
    suspend fun getSettings(): UserSettings = settings.first()

    /** Replaces the stored settings with transform(current settings), as one DataStore edit. */
    suspend fun updateSettings(transform: (UserSettings) -> UserSettings): UserSettings {
        lateinit var updated: UserSettings
        // The read and the write happen in one edit, so concurrent updates apply in turn. If
        // transform throws, nothing is written.
        dataStore.edit { preferences -> updated = transform(UserSettings.from(preferences)).also { it.writeTo(preferences) } }
        return updated
    }
}
