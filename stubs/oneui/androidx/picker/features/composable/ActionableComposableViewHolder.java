// Stand-in for SESL picker's ActionableComposableViewHolder (not served): called members only.
package androidx.picker.features.composable;

import android.view.View;

public class ActionableComposableViewHolder {
    /** Runs the holder's action for a click on the view. */
    public static void a(ActionableComposableViewHolder holder, View view) {
    }
}
