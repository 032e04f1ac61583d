// Stand-in for SESL picker's ComposableCheckBoxViewHolder (not served): called members only.
package androidx.picker.features.composable.left;

import android.view.View;

import androidx.picker.loader.select.SelectableItem;

import kotlin.Unit;

public class ComposableCheckBoxViewHolder {
    /** Handles a click on the row: the item follows the row's control. */
    public static void b(SelectableItem item, ComposableCheckBoxViewHolder holder, View view) {
    }

    public static Unit d(ComposableCheckBoxViewHolder holder, Boolean value) {
        return Unit.INSTANCE;
    }
}
