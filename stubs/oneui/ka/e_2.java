// Stand-in for a OneUI sliding pane / drawer controller internal (R8-renamed, not served): called members only.
package ka;

public class e_2 {
    public int E;
    public boolean z;
    public boolean y;
    public boolean open;

    /** Tells whether the pane is open. */
    public boolean b() {
        return open;
    }

    /** Closes the pane. */
    public void n(boolean animate) {
        open = false;
    }

    /** Opens the pane. */
    public void x(boolean animate) {
        open = true;
    }

    /** Called when the toolbar navigation button is pressed. */
    public void a(boolean fromNavigationButton) {
    }
}
