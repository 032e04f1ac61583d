// Stand-in for SESL picker's ComposableAllAppSwitchViewHolder (not served): called members only.
package androidx.picker.features.composable.widget;

import android.view.View;

import androidx.picker.loader.select.AllAppsSelectableItem;

import kotlin.Unit;

public class ComposableAllAppSwitchViewHolder {
    /** Handles a click on the row: the item follows the row's control. */
    public static void b(AllAppsSelectableItem item, ComposableAllAppSwitchViewHolder holder, View view) {
    }

    public static Unit f(ComposableAllAppSwitchViewHolder holder, Boolean value) {
        return Unit.INSTANCE;
    }
}
