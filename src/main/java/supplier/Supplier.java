/*
 * Single-method source of values; get returns an untyped Object on each call.
 */
package supplier;

public interface Supplier {

    Object get();
}
