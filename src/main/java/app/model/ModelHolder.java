/*
 * Wraps one Model in a final field that is fixed at construction.
 */
package app.model;

import app.core.Model;

public final class ModelHolder {
    public final Model model;

    public ModelHolder(Model model) {
        this.model = model;
    }
}
