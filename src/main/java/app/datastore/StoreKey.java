/*
 * The one shared key under which StoreContext elements are stored in and found in a coroutine
 * context.
 */
package app.datastore;

import kotlin.coroutines.CoroutineContext;

public final class StoreKey implements CoroutineContext.Key {
    public static final StoreKey KEY = new StoreKey();
}
