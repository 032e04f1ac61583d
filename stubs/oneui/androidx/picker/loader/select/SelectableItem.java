// Stand-in for SESL picker's SelectableItem (not served): called members only.
package androidx.picker.loader.select;

public class SelectableItem {
    /** Whether the item is selected. */
    public boolean value;
}
