/*
 * Common type for navigation list entries, each identified by a long id.
 */
package navigation.menu;

public interface NavigationItem {
	long getItemId();
}
