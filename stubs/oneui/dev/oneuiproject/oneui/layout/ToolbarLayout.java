// Stand-in for OneUI's ToolbarLayout (not served): called members only.
package dev.oneuiproject.oneui.layout;

public class ToolbarLayout {
    /** Read only to make sure the class is initialised. */
    public static final int t0 = 0;
}
