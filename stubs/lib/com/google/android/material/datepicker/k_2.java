// Stand-in for Material's MaterialCalendar (its selector members are private / package-private in the served library): called members only.
package com.google.android.material.datepicker;

public class k_2 {
    /** The visible selector: 1 = day grid, 2 = year list. */
    public int j0 = 1;

    /** Shows the given selector. */
    public void S(int selector) {
        j0 = selector;
    }
}
