// Stand-in for SESL picker's AllAppsSelectableItem (not served): called members only.
package androidx.picker.loader.select;

public class AllAppsSelectableItem extends SelectableItem {
}
