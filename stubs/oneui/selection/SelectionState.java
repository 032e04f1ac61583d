// Stand-in for OneUI's multi-selection delegate of a list adapter (not served): called members only.
package selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import sets.IdSet;

public class SelectionState {
    /** Ids of the selected rows. */
    public final IdSet selected = new IdSet();
    /** Ids of all rows (an Iterable). */
    public Object allIds = Collections.emptyList();
    /** The adapter whose rows are rebound when the selection changes. */
    public RecyclerView.Adapter<?> adapter;
    /** Payload of the rebinding. */
    public Object payload;

    /** Tells the listeners that the selection changed. */
    public void dispatchChanged() {
    }
}
