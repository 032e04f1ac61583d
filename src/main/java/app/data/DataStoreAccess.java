package app.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;

import flow.QrSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The user-settings repository over the app's preferences DataStore. */
public final class DataStoreAccess {
    public final DataStore dataStore;

    public DataStoreAccess(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Replaces the stored settings with transform(current settings), as one DataStore edit. A suspend
     * call: returns the stored Preferences, or COROUTINE_SUSPENDED.
     */
    @SuppressWarnings("unchecked")
    public Object updateSettings(Function1<? super QrSettings, ?> transform, Continuation<?> continuation) {
        return PreferencesKt.edit(dataStore, (preferences, inner) -> {
            ((QrSettings) transform.invoke(QrSettings.from(preferences))).writeTo(preferences);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
