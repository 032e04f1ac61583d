// Stand-in for SESL picker's SelectableItem (not served): the base of the selectable items, no members called.
package androidx.picker.loader.select;

public class SelectableItem {
}
