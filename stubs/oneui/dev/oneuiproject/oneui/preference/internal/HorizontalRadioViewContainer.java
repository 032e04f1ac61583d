// Stand-in for OneUI's HorizontalRadioViewContainer (not served): called members only.
package dev.oneuiproject.oneui.preference.internal;

public class HorizontalRadioViewContainer {
    /** Read only to make sure the class is initialised. */
    public static final int n = 0;
}
