// Stand-in for SESL picker's ComposableActionViewHolder (not served): called members only.
package androidx.picker.features.composable.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

import seslpicker.AppInfoViewData;

public class ComposableActionViewHolder {
    /** Runs the row's action for a click on its action view. */
    public static void c(Function1<?, ?> action, AppInfoViewData viewData, View view) {
    }

    /** The value an action view is made from: none in this stand-in. */
    public static Object b(actions.ActionViewSource source) {
        return null;
    }
}
