// Stand-in for a OneUI drawer-state observer (not served): called members only.
package settings;

public class BoolSettingCoroutine {
    public void update() {
    }
}
