/*
 * An e1_2 state with no fields of its own; the int goes to the base constructor.
 */
package app.datastore;

import app.datastore.e1_2;

public final class ReadyState extends e1_2 {
    public ReadyState(int i) {
        super(i);
    }
}
