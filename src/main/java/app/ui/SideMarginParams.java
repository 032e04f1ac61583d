/*
 * Value that holds a side margin and a match-parent flag, with equality, hashing and text form
 * built from both fields.
 */
package app.ui;

public final class SideMarginParams {
    public final int sideMargin;
    public final boolean matchParent;

    public SideMarginParams(int sideMargin, boolean matchParent) {
        this.sideMargin = sideMargin;
        this.matchParent = matchParent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SideMarginParams)) return false;
        SideMarginParams other = (SideMarginParams) obj;
        // Margins are compared as exact ints, so 16 and 17 count as different.
        if (sideMargin != other.sideMargin) return false;
        return matchParent == other.matchParent;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(sideMargin);
        // For sideMargin 16 and matchParent true the result is 31 * 16 + 1231 = 1727, since
        // Boolean.hashCode(true) is 1231.
        result = 31 * result + Boolean.hashCode(matchParent);
        return result;
    }

    @Override
    public final String toString() {
        return "SideMarginParams(sideMargin=" + sideMargin + ", matchParent=" + matchParent + ")";
    }
}
