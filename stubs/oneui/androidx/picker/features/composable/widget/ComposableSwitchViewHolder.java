// Stand-in for SESL picker's ComposableSwitchViewHolder (not served): called members only.
package androidx.picker.features.composable.widget;

import android.view.View;

import androidx.picker.loader.select.SelectableItem;

import kotlin.Unit;

public class ComposableSwitchViewHolder {
    /** Handles a click on the row: the item follows the row's control. */
    public static void b(SelectableItem item, ComposableSwitchViewHolder holder, View view) {
    }

    public static Unit c(ComposableSwitchViewHolder holder, Boolean value) {
        return Unit.INSTANCE;
    }
}
