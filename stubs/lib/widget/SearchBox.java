// Stand-in for appcompat SearchView's private query state and helpers (SearchView's text watcher reads them): called members only.
package widget;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public class SearchBox {
    public CharSequence userQuery;
    public TextView queryTextView;
    public boolean iconifiedByDefault;
    public boolean expanded;
    public View searchButton;
    public View searchHintIcon;
    public SearchView.OnQueryTextListener queryTextListener;
    public CharSequence oldQueryText;

    /**
     * These are empty; SearchView's own update its buttons.
     */
    public void updateSubmitButton(boolean hasText) {
    }

    public void updateCloseButton() {
    }

    public void updateSubmitArea() {
    }
}
