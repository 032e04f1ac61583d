// Stand-in for Material's MaterialCalendar as its selector toggle uses it (the selector members are private / package-private in the served library): called members only.
package datepicker;

public class MaterialCalendarSelector {
    /** The visible selector: 1 = day grid, 2 = year list. */
    public int calendarSelector = 1;

    /** Shows the given selector. */
    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
