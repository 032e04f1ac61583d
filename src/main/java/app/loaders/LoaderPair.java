/*
 * Immutable bundle that lets a DataLoader and a SelectStateLoader travel together as one value;
 * both fields are fixed at construction.
 */
package app.loaders;

import app.loading.DataLoader;

import app.selection.SelectStateLoader;

// Holds both loaders
public final class LoaderPair {
    public final DataLoader dataLoader;
    public final SelectStateLoader selectStateLoader;

    public LoaderPair(DataLoader dataLoader, SelectStateLoader selectStateLoader) {
        this.dataLoader = dataLoader;
        this.selectStateLoader = selectStateLoader;
    }
}
