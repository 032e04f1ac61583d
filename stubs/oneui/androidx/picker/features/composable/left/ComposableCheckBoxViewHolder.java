// Stand-in for SESL picker's ComposableCheckBoxViewHolder (not served): called members only.
package androidx.picker.features.composable.left;

import kotlin.Unit;

public class ComposableCheckBoxViewHolder {
    public static Unit d(ComposableCheckBoxViewHolder holder, Boolean value) {
        return Unit.INSTANCE;
    }
}
