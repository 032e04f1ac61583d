/*
 * Separator entry identified only by its id: separators with the same id are equal and hash alike,
 * and the id is also the item id.
 */
package navigation.menu;

public final class NavigationMenuSeparatorItem implements NavigationItem {
	public final long id;

	public NavigationMenuSeparatorItem(long id) {
		this.id = id;
	}

	public final String toString() {
		return "NavigationMenuSeparatorItem(id=" + this.id + ")";
	}

	public final boolean equals(Object other) {
		return !(other instanceof NavigationMenuSeparatorItem) ? false : ((NavigationMenuSeparatorItem) other).id == this.id;
	}

	public final int hashCode() {
		return Long.hashCode(this.id);
	}

	@Override
	public final long getItemId() {
		return this.id;
	}
}
