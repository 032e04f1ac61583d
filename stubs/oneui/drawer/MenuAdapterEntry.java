// Stand-in for OneUI DrawerNavigationView's menu-adapter entry (not served): no members called.
package drawer;

public class MenuAdapterEntry {
}
