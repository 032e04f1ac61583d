// Stand-in for the SESL picker's supplier of a ComposableActionViewHolder value (not served): called members only.
package supply;

public interface ValueSupplier {
    Object get();
}
