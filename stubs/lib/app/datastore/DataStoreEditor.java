// Stand-in for DataStore's DataStoreImpl internals (its cache and connection are private): called members only.
package app.datastore;

import androidx.datastore.core.DataStoreInMemoryCache;

import kotlin.Lazy;

public class DataStoreEditor {
    public DataStoreInMemoryCache state = new DataStoreInMemoryCache();
    public Lazy connection;
}
