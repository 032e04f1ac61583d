// Stand-in for SESL picker's AppInfo (not served): no members called.
package apps;

public class AppInfo {
}
