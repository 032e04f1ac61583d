package app.listeners;

import android.view.MenuItem;

/** Handles a selected menu item once CallbackAdapter's click throttle has let it through. */
public interface MenuSelectionHandler {
    /** Returns whether the item was handled. */
    boolean handleItemSelected(MenuItem item);
}
