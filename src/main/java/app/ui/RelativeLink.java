/*
 * Value that pairs a link title with its click listener; equals, hashCode and toString all use
 * both fields, and listeners are compared by their own equals.
 */
package app.ui;

import android.view.View;

public final class RelativeLink {
    public final String title;
    public final View.OnClickListener onClick;

    public RelativeLink(String title, View.OnClickListener onClick) {
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RelativeLink)) return false;
        RelativeLink other = (RelativeLink) obj;
        if (!title.equals(other.title)) return false;
        return onClick.equals(other.onClick);
    }

    @Override
    public final int hashCode() {
        // Neither field is null-checked, so a null title or onClick makes equals or hashCode throw
        // NullPointerException.
        int result = title.hashCode();
        result = 31 * result + onClick.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "RelativeLink(title=" + title + ", onClick=" + onClick + ")";
    }
}
