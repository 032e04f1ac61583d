/*
 * Immutable navigation entry that wraps a menu item with three display flags. Equality and hashing
 * use all four fields, and getItemId returns the wrapped item's a field.
 */
package navigation.menu;

public final class NavigationMenuTextItem implements NavigationItem {
	public final n.l_2 menuItem;
	public final boolean needsEmptyIcon;
	public final boolean isSubMenu;
	public final boolean isExpanded;

	/**
	 * Mask bit 2 forces needsEmptyIcon false, isSubMenu is true unless bit 4 is set, and
	 * isExpanded starts false. Example: mask 6 gives needsEmptyIcon false and isSubMenu false.
	 */
	public NavigationMenuTextItem(n.l_2 menuItem, boolean needsEmptyIcon, int mask) {

		this(menuItem, (mask & 2) != 0 ? false : needsEmptyIcon, (mask & 4) == 0, false);
	}

	/**
	 * Returns a new item and leaves the original unchanged. isExpanded takes the new value unless
	 * mask bit 8 is set. needsEmptyIcon keeps the old value only when bit 2 is set and otherwise
	 * becomes true. isSubMenu is always kept. Example: mask 2 keeps needsEmptyIcon and takes the
	 * given isExpanded.
	 */
	public static NavigationMenuTextItem copy(NavigationMenuTextItem item, boolean isExpanded, int mask) {
		n.l_2 menuItem = item.menuItem;
		boolean needsEmptyIcon = (mask & 2) != 0 ? item.needsEmptyIcon : true;
		boolean isSubMenu = item.isSubMenu;
		boolean expanded = (mask & 8) != 0 ? item.isExpanded : isExpanded;
		lb.j_2.e(menuItem, "menuItem");
		return new NavigationMenuTextItem(menuItem, needsEmptyIcon, isSubMenu, expanded);
	}

	public final String toString() {
		return "NavigationMenuTextItem(menuItem=" + this.menuItem + ", needsEmptyIcon=" + this.needsEmptyIcon + ", isSubMenu=" + this.isSubMenu + ", isExpanded=" + this.isExpanded + ")";
	}

	@Override
	public final long getItemId() {
		return this.menuItem.a;
	}

	public final boolean equals(Object other) {
		if (!(other instanceof NavigationMenuTextItem)) {
			return false;
		} else {
			// Menu items are compared with lb.j_2.a, and the three flags by value.
			return lb.j_2.a(((NavigationMenuTextItem) other).menuItem, this.menuItem) && ((NavigationMenuTextItem) other).needsEmptyIcon == this.needsEmptyIcon && ((NavigationMenuTextItem) other).isSubMenu == this.isSubMenu && ((NavigationMenuTextItem) other).isExpanded == this.isExpanded;

		}
	}

	public final int hashCode() {
		return java.util.Objects.hash(this.menuItem, this.needsEmptyIcon, this.isSubMenu, this.isExpanded);
	}

	public NavigationMenuTextItem(n.l_2 menuItem, boolean needsEmptyIcon, boolean isSubMenu, boolean isExpanded) {

		this.menuItem = menuItem;
		this.needsEmptyIcon = needsEmptyIcon;
		this.isSubMenu = isSubMenu;
		this.isExpanded = isExpanded;
	}
}
