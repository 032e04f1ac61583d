// Stand-in for OneUI's ToolbarLayout (not served): called members only.
package dev.oneuiproject.oneui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ToolbarLayout extends LinearLayout {
    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Read only to make sure the class is initialised. */
    public static final int t0 = 0;
}
