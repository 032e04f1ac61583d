// Stand-in for Material's DropdownMenuEndIconDelegate (package-private in the served library): called members only.
package z7;

public class i_2 {
    /** Shows or hides the drop-down. */
    public void t() {
    }
}
