/*
 * Groups small callbacks: applying window insets to an InsetsLayout, an apply that forwards the
 * observer to owner.c, and an isEnabled that always returns false.
 */
package ui;

import android.view.View;

import d4.CheckChangeListener;
import d4.FlowOwner;
import d4.ToolbarClickListener;

import f1.InsetsLayout;

import p0.Toggle;

import s0.OnApplyWindowInsetsListener;
import s0.WindowInsetsCompat;
import s0.WindowInsetsImpl;

import z7.QrSizeCoroutine;

public final class InsetsListener implements ToolbarClickListener, OnApplyWindowInsetsListener, Toggle, QrSizeCoroutine {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsLayout layout = (InsetsLayout) view;
        WindowInsetsImpl insetsImpl = insets.a;
        // A positive insetsImpl.j().b sets drawStatusBarBackground; drawing is skipped only when
        // that is false and the layout has no background, and requestLayout then runs layout again
        // with the stored insets.
        boolean hasTopInset = insetsImpl.j().b > 0;
        layout.lastInsets = insets;
        layout.drawStatusBarBackground = hasTopInset;
        layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
        layout.requestLayout();
        return insetsImpl.c();
    }

    @Override
    public void apply(FlowOwner owner, CheckChangeListener observer, boolean flag) {
        owner.c(observer);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
