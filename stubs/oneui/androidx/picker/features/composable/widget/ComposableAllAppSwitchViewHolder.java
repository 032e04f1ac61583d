// Stand-in for SESL picker's ComposableAllAppSwitchViewHolder (not served): called members only.
package androidx.picker.features.composable.widget;

import kotlin.Unit;

public class ComposableAllAppSwitchViewHolder {
    public static Unit f(ComposableAllAppSwitchViewHolder holder, Boolean value) {
        return Unit.INSTANCE;
    }
}
