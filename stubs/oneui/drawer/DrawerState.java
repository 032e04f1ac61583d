// Stand-in for OneUI's drawer state value (not served): called members only.
package drawer;

public class DrawerState {
    public int ordinal;

    public int ordinal() {
        return ordinal;
    }
}
