package app.data;

import androidx.datastore.core.DataStore;

/** The user-settings repository over the app's preferences DataStore. */
public final class DataStoreAccess {
    public final DataStore dataStore;

    public DataStoreAccess(DataStore dataStore) {
        this.dataStore = dataStore;
    }
}
