// Stand-in for SESL picker's AllAppsSelectableItem (not served): called members only.
package androidx.picker.loader.select;

public class AllAppsSelectableItem extends SelectableItem {
    public StatusUpdate updateAllAppsStatus;

    /** Maps a checked state; the stand-in passes it through. */
    public static Object e(Boolean checked) {
        return checked;
    }

    /** The action that recomputes the "all apps" state. */
    public interface StatusUpdate {
        void a();
    }
}
