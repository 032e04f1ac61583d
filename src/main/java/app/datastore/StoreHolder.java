/*
 * Pairs an n0_2 source with a mapper fixed to MappingFunction opcode 0, which builds a
 * SingleProcessCoordinator from a file's canonical path.
 */
package app.datastore;

import app.datastore.n0_2;
import functions.Function1;

import java.util.LinkedHashSet;

public final class StoreHolder {
    public static final LinkedHashSet registry;
    public static final Object lock;

    static {
        // registry and lock are static, made once when the class loads and shared by every
        // instance.
        registry = new LinkedHashSet();
        lock = new Object();
    }

    public final n0_2 source;
    public final Function1 mapper;

    public StoreHolder(n0_2 source) {
        MappingFunction mappingFunction = new MappingFunction(0);
        this.mapper = mappingFunction;
        this.source = source;
    }
}
