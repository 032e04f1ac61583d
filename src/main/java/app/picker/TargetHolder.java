/*
 * Wraps one StoreCallbackHandler in a final field set at construction.
 */
package app.picker;

import app.datastore.StoreCallbackHandler;

public final class TargetHolder {
    public final StoreCallbackHandler target;

    public TargetHolder(StoreCallbackHandler target) {
        this.target = target;
    }
}
