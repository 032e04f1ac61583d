/*
 * Insets listener that keeps the about-me layout clear of system bars and display cutouts by
 * padding its root view. It reads the activity's binding on every insets pass, so it must be
 * attached only after that binding has been assigned.
 */
package app.about;


import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import de.lemke.commonutils.databinding.ActivityAboutMeBinding;
import de.lemke.commonutils.ui.activity.CommonUtilsAboutMeActivity;

import kotlin.jvm.internal.Intrinsics;



public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {

    public final CommonUtilsAboutMeActivity activity;

    public WindowInsetsPaddingListener(CommonUtilsAboutMeActivity activity) {
        this.activity = activity;
    }

    /**
     * Pads the binding's root by the system-bar and cutout insets, replacing any earlier padding on all four sides.
     * The insets are returned unchanged rather than consumed.
     */
    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        CommonUtilsAboutMeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        Intrinsics.checkNotNullParameter(insets, "insets");
        // Both types are requested in one mask, so each side gets their combined inset. For
        // example, a 24px status bar and no top cutout give a top padding of 24.
        Insets res = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        Intrinsics.checkNotNullExpressionValue(res, "getInsets(...)");
        ActivityAboutMeBinding binding = activity.binding;
        if (binding != null) {
            binding.getRoot().setPadding(res.left, res.top, res.right, res.bottom);
            return insets;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
