/*
 * Holds a drawer slide offset. Equality uses Float.compare, so NaN equals NaN and 0.0f differs
 * from -0.0f, which agrees with Float.hashCode.
 */
package navigation.menu;

public final class NavigationOffsetItem extends g6.a_2 {
	public final float slideOffset;

	public NavigationOffsetItem(float slideOffset) {
		this.slideOffset = slideOffset;
	}

	public final String toString() {
		return "OFFSET(slideOffset=" + this.slideOffset + ")";
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return !(other instanceof NavigationOffsetItem) ? false : Float.compare(this.slideOffset, ((NavigationOffsetItem) other).slideOffset) == 0;
		}
	}

	public final int hashCode() {
		return Float.hashCode(this.slideOffset);
	}
}
