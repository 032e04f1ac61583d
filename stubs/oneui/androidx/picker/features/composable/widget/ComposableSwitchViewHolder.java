// Stand-in for SESL picker's ComposableSwitchViewHolder (not served): called members only.
package androidx.picker.features.composable.widget;

import kotlin.Unit;

public class ComposableSwitchViewHolder {
    public static Unit c(ComposableSwitchViewHolder holder, Boolean value) {
        return Unit.INSTANCE;
    }
}
