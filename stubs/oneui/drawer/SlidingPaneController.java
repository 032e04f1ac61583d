// Stand-in for a OneUI sliding pane / drawer controller internal (R8-renamed, not served): called members only.
package drawer;

public class SlidingPaneController {
    public int E;
    public boolean z;
    public boolean y;
    public boolean open;

    /** Tells whether the pane is open. */
    public boolean isOpen() {
        return open;
    }

    /** Closes the pane. */
    public void closePane(boolean animate) {
        open = false;
    }

    /** Opens the pane. */
    public void openPane(boolean animate) {
        open = true;
    }

    /** Called when the toolbar navigation button is pressed. */
    public void onNavigationButtonPressed(boolean fromNavigationButton) {
    }
}
