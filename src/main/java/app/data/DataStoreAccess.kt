package app.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import flow.QrSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The user-settings repository over the app's preferences DataStore. */
class DataStoreAccess(val dataStore: DataStore<Preferences>) {
    /** The settings, re-emitted after every change. */
    val settings: Flow<QrSettings> = dataStore.data.map(QrSettings::from)

    suspend fun getSettings(): QrSettings = settings.first()

    /** Replaces the stored settings with transform(current settings), as one DataStore edit. */
    suspend fun updateSettings(transform: (QrSettings) -> QrSettings): QrSettings {
        lateinit var updated: QrSettings
        dataStore.edit { preferences -> updated = transform(QrSettings.from(preferences)).also { it.writeTo(preferences) } }
        return updated
    }
}
