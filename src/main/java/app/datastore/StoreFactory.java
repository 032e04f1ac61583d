/*
 * Produces the parts of a store connection, with classId choosing which one. Id 0 resolves the
 * store's file to its canonical path and registers that path as active under a shared lock. It
 * then builds a FinishSettingsLambda from the file, a coordinator made by the storage's producer
 * for that file, and a DeferredAction for the file. Any other id reads the coordinator from the
 * value of the store's connection. Exceptions thrown along the way, including checked ones,
 * propagate unwrapped.
 */
package app.datastore;

import java.io.File;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StoreFactory implements Function0 {
    public final int classId;
    public final DataStoreEditor store;

    public StoreFactory(DataStoreEditor dataStore, int classId) {
        this.classId = classId;
        this.store = dataStore;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.classId) {
                case 0:
                    {
                        StoreFileSource storage = this.store.storage;
                        // getCanonicalFile can throw IOException. Using the canonical form makes
                        // two different paths to the same file register as one entry.
                        File canonicalFile = ((File) storage.fileProducer.invoke()).getCanonicalFile();
                        // Only one store may be active per file at a time
                        synchronized (StoreFileSource.activeFilesLock) {
                            String absolutePath = canonicalFile.getAbsolutePath();
                            Set set = StoreFileSource.activeFiles;
                            // A path already in the set means another store claimed the file, so a
                            // second store on the same file throws before anything is built.
                            if (set.contains(absolutePath)) {
                                throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                            }
                            Intrinsics.checkNotNull(absolutePath);
                            set.add(absolutePath);
                        }
                        return new FinishSettingsLambda(canonicalFile, (StoreCoordinator) storage.coordinatorProducer.invoke(canonicalFile), new DeferredAction(0, canonicalFile));
                    }
                default:
                    return ((FinishSettingsLambda) this.store.connection.getValue()).coordinator;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at runtime, so the original throwable is thrown unchanged
        // and no return value is ever produced.
        throw (T) thrown;
    }
}
