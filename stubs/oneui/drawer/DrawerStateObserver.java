// Stand-in for a OneUI drawer-state observer (not served): called members only.
package drawer;

public class DrawerStateObserver {
    public void update() {
    }
}
