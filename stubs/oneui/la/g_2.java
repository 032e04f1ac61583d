// Stand-in for OneUI DrawerNavigationView's menu-adapter entry (la.g_2, not served): no members called.
package la;

public class g_2 {
}
