// Stand-in for SESL picker's CategorySelectableItem (not served): called members only.
package androidx.picker.loader.select;

public class CategorySelectableItem {
    /** Maps a checked state; the stand-in passes it through. */
    public static Object f(Boolean checked) {
        return checked;
    }
}
