/*
 * Holds an owner mapper, an insertion-ordered entry map, and a kind-1 StoreCallbackHandler whose
 * target is this registry.
 */
package app.picker;

import app.datastore.StoreCallbackHandler;
import app.viewdata.AppListMapper;

import java.util.LinkedHashMap;

public final class ComponentRegistry {
    public final AppListMapper owner;

    public final LinkedHashMap entries;

    public final StoreCallbackHandler dispatcher;

    public ComponentRegistry(final AppListMapper owner) {
        this.owner = owner;
        this.entries = new LinkedHashMap();
        this.dispatcher = new StoreCallbackHandler(1, this);
    }
}
