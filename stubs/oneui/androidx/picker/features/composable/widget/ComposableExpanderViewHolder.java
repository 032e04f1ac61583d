// Stand-in for SESL picker's ComposableExpanderViewHolder (not served): called members only.
package androidx.picker.features.composable.widget;

import android.view.View;

import u1.c_2;

public class ComposableExpanderViewHolder {
    /** Expands or collapses the group row. */
    public static void b(ComposableExpanderViewHolder holder, c_2 viewData, View view) {
    }
}
