// Stand-in for OneUI's ToolbarLayout (not served): called members only.
package dev.oneuiproject.oneui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ToolbarLayout extends LinearLayout {
    public static int t0;
    public View V;
    public boolean i0;
    public View a0;

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The context the layout was made with. */
    public final Context i = getContext();
}
