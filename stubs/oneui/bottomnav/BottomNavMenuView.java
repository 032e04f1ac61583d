// Stand-in for SESL Material's BottomNavigationMenuView (not served): called members only.
package bottomnav;

import navigation.NavMenuView;

public class BottomNavMenuView extends NavMenuView {
}
