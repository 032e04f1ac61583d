// Stand-in for appcompat's Toolbar.ExpandedActionViewMenuPresenter (private in the served Toolbar): called members only.
package menuwidgets;

import androidx.appcompat.widget.Toolbar;

import menu.MenuEntry;

public class ExpandedItemPresenter {
    /** The item whose action view is expanded, or null. */
    public MenuEntry expandedItem;

    /** The toolbar's presenter: its expanded item collapses the toolbar's action view. */
    public static ExpandedItemPresenter of(Toolbar toolbar) {
        ExpandedItemPresenter presenter = new ExpandedItemPresenter();
        if (toolbar.hasExpandedActionView()) {
            presenter.expandedItem = new MenuEntry() {
                @Override
                public boolean collapseActionView() {
                    toolbar.collapseActionView();
                    return true;
                }
            };
        }
        return presenter;
    }
}
