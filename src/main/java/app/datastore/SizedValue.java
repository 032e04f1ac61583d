/*
 * A store state that pairs a value with an integer size and passes the version on to StoreState.
 */
package app.datastore;

public final class SizedValue extends StoreState {
    public final Object value;
    public final int size;

    public SizedValue(int size, int version, Object value) {
        super(version);
        this.value = value;
        this.size = size;
    }
}
