// Stand-in for a OneUI drawer listener type (not served): no members called.
package drawer;

public interface DrawerListener {
}
