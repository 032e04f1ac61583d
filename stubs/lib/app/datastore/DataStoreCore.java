// Stand-in for datastore-core's DataStoreImpl internals (private members): called members only.
package app.datastore;

import androidx.datastore.core.Message;
import androidx.datastore.core.State;
import androidx.datastore.core.UnInitialized;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DataStoreCore {
    public final Cache inMemoryCache = new Cache();
    private final Coordinator coordinator = new Coordinator();

    public Coordinator coordinator() {
        return coordinator;
    }

    public static Object readAndInit(DataStoreCore store, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }

    public static Object handleUpdate(DataStoreCore store, Message.Update<?> update, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }

    public static final class Cache {
        @SuppressWarnings("unchecked")
        public State<Object> currentState() {
            // Always UnInitialized in this stub; datastore-core's in-memory cache returns the last
            // state it stored.
            return (State<Object>) (State<?>) UnInitialized.INSTANCE;
        }
    }

    public static final class Coordinator {
        public Object lock(Object block, Continuation<?> continuation) {
            return Unit.INSTANCE;
        }
    }
}
