/*
 * A LinearLayout row that shows a title, an optional icon and an optional summary through three
 * child views, which must be assigned before any accessor runs. Each setter returns early when the
 * new value equals the current one. The icon and summary views are hidden as GONE when empty, and
 * setting an icon reapplies padding because side padding depends on whether an icon is shown.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import n3.t_2;

public final class PreferenceItemView extends LinearLayout {
    public TextView titleView;
    public ImageView iconView;
    public TextView summaryView;

    public PreferenceItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final CharSequence getTitle() {
        CharSequence text = this.titleView.getText();
        // Throws if getText yields null, so getTitle never returns null.
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        return text;
    }


    public final  void setTitle(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = this.titleView;
        if (!Intrinsics.areEqual(textView.getText(), value)) {
            textView.setText(value);
        }
    }

    public final void setSummary(CharSequence summary) {
        TextView textView = this.summaryView;
        if (Intrinsics.areEqual(textView.getText(), summary)) return;
        boolean hasText = (summary != null) && (summary.length() != 0);
        // Null or zero-length text hides the summary (8, GONE); any other text shows it (0,
        // VISIBLE).
        textView.setVisibility(hasText ? 0 : 8);
        textView.setText(summary);
    }

    public final void setIcon(Drawable drawable) {
        ImageView imageView = this.iconView;
        if (Intrinsics.areEqual(imageView.getDrawable(), drawable)) {
            return;
        }
        imageView.setVisibility(((drawable != null ? 1 : 0)  == 0) ? 8 : 0);
        imageView.setImageDrawable(drawable);
        // Runs after the drawable is set, so getIcon inside sees the new icon.
        applyPadding();
    }

    public final void applyPadding() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        float density = context.getResources().getDisplayMetrics().density;
        // With density 2.0 this gives 48 px at the sides with an icon, 64 px without, and 32 px at
        // top and bottom; the int cast drops any fraction.
        int sidePx = (int) ((getIcon() != null ? 24.0f : 32.0f) * density);
        int topPx = (int) (16.0f * density);
        setPadding(sidePx, topPx, sidePx, topPx);
    }

    public final Drawable getIcon() {
        return this.iconView.getDrawable();
    }

    public final void setTitleColor(int color) {
        this.titleView.setTextColor(color);
    }

    public final void setSummaryColor(int color) {
        this.summaryView.setTextColor(color);
    }

    public final CharSequence getSummary() {
        return this.summaryView.getText();
    }

    public final void setIcon(int resId) {
        Drawable drawable = t_2.r(getContext(), resId);
        setIcon(drawable == null ? null : drawable);
    }
}
