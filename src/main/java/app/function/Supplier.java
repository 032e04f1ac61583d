/*
 * Untyped supplier: get returns a plain Object that callers must cast.
 */
package app.function;

public interface Supplier {
    Object get();
}
