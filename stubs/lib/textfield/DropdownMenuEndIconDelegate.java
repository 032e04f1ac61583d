// Stand-in for Material's DropdownMenuEndIconDelegate (package-private in the served library): called members only.
package textfield;

/**
 * showHideDropdown is empty here; Material's delegate toggles the drop-down popup.
 */
public class DropdownMenuEndIconDelegate {
    /** Shows or hides the drop-down. */
    public void showHideDropdown() {
    }
}
