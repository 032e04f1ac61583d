// Stand-in for SESL picker's ComposableTitleViewHolder (not served): called members only.
package androidx.picker.features.composable.title;

import kotlin.Unit;

public class ComposableTitleViewHolder {
    public static Unit a(ComposableTitleViewHolder holder, String value) {
        return Unit.INSTANCE;
    }

    public static Unit e(titles.TitleState state, ComposableTitleViewHolder holder, Boolean value) {
        return Unit.INSTANCE;
    }
}
