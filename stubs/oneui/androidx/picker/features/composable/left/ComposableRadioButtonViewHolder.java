// Stand-in for SESL picker's ComposableRadioButtonViewHolder (not served): called members only.
package androidx.picker.features.composable.left;

import kotlin.Unit;

public class ComposableRadioButtonViewHolder {
    public static Unit c(ComposableRadioButtonViewHolder holder, Boolean value) {
        return Unit.INSTANCE;
    }
}
