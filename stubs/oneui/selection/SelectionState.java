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

    /** Told the select-all state (selection.AllSelectorState) after every change; may be null. */
    public kotlin.jvm.functions.Function1<Object, ?> onAllSelectorStateChanged;

    /** Tells the listener how many rows are selected, and whether that is all of them. */
    public void dispatchChanged() {
        int total = 0;
        for (Object ignored : (Iterable<?>) allIds) total++;
        int count = selected.size();
        if (onAllSelectorStateChanged != null) onAllSelectorStateChanged.invoke(new AllSelectorState(count, total > 0, total > 0 && count == total));
    }
}
