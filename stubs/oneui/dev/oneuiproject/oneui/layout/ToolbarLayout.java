// Stand-in for OneUI's ToolbarLayout internals (not served): called members only.
package dev.oneuiproject.oneui.layout;

import android.view.View;

public class ToolbarLayout {
    public static int t0;
    public View V;
    public boolean i0;
    public View a0;
}
