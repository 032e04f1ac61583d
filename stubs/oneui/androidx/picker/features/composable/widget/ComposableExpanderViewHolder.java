// Stand-in for SESL picker's ComposableExpanderViewHolder (not served): called members only.
package androidx.picker.features.composable.widget;

import android.view.View;

import seslpicker.GroupViewData;

public class ComposableExpanderViewHolder {
    /** Expands or collapses the group row. */
    public static void b(ComposableExpanderViewHolder holder, GroupViewData viewData, View view) {
    }
}
