// Stand-in for OneUI's ToolbarLayout (not served): called members only.
package dev.oneuiproject.oneui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ToolbarLayout extends LinearLayout {
    public View V;
    public boolean i0;
    public View a0;

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The context the layout was made with. */
    public final Context i = getContext();

    /** The app bar: the first AppBarLayout child (the layout's XML puts it there). */
    public com.google.android.material.appbar.AppBarLayout getAppBarLayout() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof com.google.android.material.appbar.AppBarLayout) {
                return (com.google.android.material.appbar.AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }
}
