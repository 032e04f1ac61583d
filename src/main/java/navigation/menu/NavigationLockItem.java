/*
 * Singleton marker: any NavigationLockItem equals INSTANCE, and every one shares one fixed hash
 * code and the text LOCK.
 */
package navigation.menu;

public final class NavigationLockItem extends g6.a_2 {
	public static final NavigationLockItem INSTANCE;

	public final String toString() {
		return "LOCK";
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return !(other instanceof NavigationLockItem) ? false : true;
		}
	}

	public final int hashCode() {
		return 766862016;
	}

	static {
		NavigationLockItem instance = new NavigationLockItem();
		INSTANCE = instance;
	}
}
