/*
 * Routes a View click to one of twelve actions chosen by id, each casting target to the type that
 * action needs. The actions are: cancelling a sheet dialog on an outside touch, flipping a
 * calendar picker's selector, select-all in the URL list's action mode, and sending an alert
 * panel's button message. The rest forward to search-panel, toolbar, bottom-navigation and
 * overflow-menu handlers, or perform preference clicks. Both fields are fixed at construction, so
 * one instance always runs the same branch, and a target of the wrong type fails with
 * ClassCastException on click.
 */
package app.ui.util;

import app.listeners.UrlAdapter;

import alerts.AlertPanel;

import android.app.SearchableInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import androidx.recyclerview.widget.RecyclerView;
import app.dispatch.TaskRunnable;

import bottomnav.BottomNavMenuView;

import callbacks.ActionModeListener;

import de.lemke.oneurl.ui.MainActivity;

import dev.oneuiproject.oneui.layout.NavDrawerLayout;
import dev.oneuiproject.oneui.layout.ToolbarLayout;

import handlers.ClickHandler;

import java.util.Iterator;

import menu.ItemMenu;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuPopup;

import menuwidgets.ExpandedItemPresenter;
import menuwidgets.OverflowPopup;
import menuwidgets.SearchPanel;

import navigation.NavItemView;
import navigation.NavMenuView;
import navigation.NavPresenter;

import selection.SelectionState;

import sets.IdSet;

public final class ClickDispatcher implements View.OnClickListener {
  public final int id;
  public final Object target;

  public ClickDispatcher(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.id) {
      case 0: {
        SheetDialog dialog = (SheetDialog) this.target;
        // Only a cancelable dialog that is still showing reacts; otherwise the click is ignored.
        if (dialog.cancelable && dialog.isShowing()) {
          // The theme attribute is read once and cached in cancelOnTouchOutside, and
          // cancelOnTouchOutsideSet stops later clicks from reading it again.
          if (!dialog.cancelOnTouchOutsideSet) {
            TypedArray array = dialog.getContext()
                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            // Defaults to true when the theme doesn't set windowCloseOnTouchOutside, so an
            // unstyled dialog cancels on an outside tap.
            dialog.cancelOnTouchOutside = array.getBoolean(0, true);
            // The TypedArray must be recycled once its value has been copied out.
            array.recycle();
            dialog.cancelOnTouchOutsideSet = true;
          }

          if (dialog.cancelOnTouchOutside) {
            dialog.cancel();
          }
        }

        return;
      }
      case 1: {
        datepicker.MaterialCalendarSelector picker = (datepicker.MaterialCalendarSelector) this.target;
        int mode = picker.calendarSelector;
        // Flips the selector between 1 (day grid) and 2 (year list). Any other value leaves the picker untouched.
        if (mode == 2) {
          picker.setSelector(1);
        } else if (mode == 1) {
          picker.setSelector(2);
        }

        return;
      }
      case 2: {
        NavDrawerLayout layout = (NavDrawerLayout) this.target;
        CompoundButton button = layout.actionModeCheckBox;
        // The box is toggled first, so checked below is the new state: turning it on selects every
        // id and turning it off clears the selection.
        button.setChecked(!button.isChecked());
        ActionModeListener listener = layout.actionModeListener;
        boolean checked = button.isChecked();
        UrlAdapter urlAdapter = ((MainActivity) listener.owner).urlAdapter;
        SelectionState selection = urlAdapter.selection;
        IdSet selected = selection.selected;
        if (checked) {
          Object allIds = selection.allIds;
          // allIds must be an Iterable; each id is written at the slot that insertIndexOf returns
          // for it.
          for (Iterator iterator = ((Iterable) allIds).iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            int index = selected.insertIndexOf(element);
            selected.elements[index] = element;
          }
        } else {
          selected.clear();
        }

        RecyclerView.Adapter<?> adapter = selection.adapter;
        // Every row is rebound with the selection payload before listeners hear that the selection
        // changed.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), selection.payload);
        selection.dispatchChanged();
        return;
      }
      case 3: {
        AlertPanel panel = (AlertPanel) this.target;
        Message source;
        Message message;
        // Only the clicked button with a stored message sends one; a null message or any other
        // view sends nothing here.
        if (view == panel.firstButton && (source = panel.firstMessage) != null) {
          // A copy is sent because a Message is recycled after delivery, and the stored one must
          // stay usable for later clicks.
          message = Message.obtain(source);
        } else if (view == panel.secondButton && (source = panel.secondMessage) != null) {
          message = Message.obtain(source);
        } else if (view == panel.thirdButton && (source = panel.thirdMessage) != null) {
          message = Message.obtain(source);
        } else {
          message = null;
        }

        if (message != null) {
          message.sendToTarget();
        }

        // Runs on every click, even when no button message was sent, passing the dialog with what
        // set to 1.
        panel.handler.obtainMessage(1, panel.dialog).sendToTarget();
        return;
      }
      case 4:
        ((ClickHandler) this.target).handleClick();
        return;
      case 5: {
        SearchPanel searchPanel = (SearchPanel) this.target;
        // Views are compared by identity, so only the panel's own buttons and query view trigger
        // anything.
        if (view == searchPanel.searchButton) {
          searchPanel.onSearchClicked();
        } else if (view == searchPanel.closeButton) {
          searchPanel.onCloseClicked();
        } else if (view == searchPanel.goButton) {
          searchPanel.onSubmitClicked();
        } else if (view == searchPanel.voiceButton) {
          Context context = searchPanel.context;
          SearchableInfo searchable = searchPanel.searchable;
          // Without searchable info the voice button does nothing.
          if (searchable != null) {
            try {
              if (searchable.getVoiceSearchLaunchWebSearch()) {
                Intent intent = searchPanel.webSearchIntent;
                // Copied so the extra below is not added to the stored webSearchIntent.
                Intent launchIntent = new Intent(intent);
                ComponentName searchActivity = searchable.getSearchActivity();
                // The extra carries the search activity's short component name, or null when there
                // is none.
                launchIntent.putExtra("calling_package",
                    searchActivity == null ? null : searchActivity.flattenToShortString());
                context.startActivity(launchIntent);
              } else if (searchable.getVoiceSearchLaunchRecognizer()) {
                context.startActivity(searchPanel.createRecognizerIntent(searchPanel.recognizerIntent, searchable));
              }
            } catch (ActivityNotFoundException e) {
              Log.w("SearchView", "Could not find voice search activity");
            }
          }
        } else if (view == searchPanel.queryView) {
          searchPanel.onQueryClicked();
        }

        return;
      }
      case 6: {
        ExpandedItemPresenter presenter = ExpandedItemPresenter.of((Toolbar) this.target);
        MenuEntry item;
        // No presenter or no expanded item means there is nothing to collapse.
        if (presenter == null) {
          item = null;
        } else {
          item = presenter.expandedItem;
        }

        if (item != null) {
          item.collapseActionView();
        }

        return;
      }
      case 7: {
        // The clicked view must be a NavItemView.
        MenuEntry itemData = ((NavItemView) view).getItemData();
        NavMenuView menuView = (BottomNavMenuView) this.target;
        ItemMenu menu = menuView.menu;
        NavPresenter presenter = menuView.presenter;
        // When the menu doesn't handle the item, its checked state becomes true if keepChecked is
        // set, otherwise it is toggled.
        if (!menu.performItemAction(itemData, presenter, 0)) {
          itemData.setChecked(menuView.keepChecked || !itemData.isChecked());
        }

        return;
      }
      case 8: {
        NavMenuView menuView = (NavMenuView) this.target;
        ItemMenu popupMenu = menuView.popupMenu;
        popupMenu.callback = menuView.menuCallback;
        NavPresenter presenter = menuView.presenter;
        MenuPopup popup = presenter.popup;
        // Opens only when no popup is showing, an anchor host exists and no open is pending, so
        // repeated taps don't stack popups.
        if ((popup == null || !popup.isShowing()) && presenter.anchorHost != null && presenter.pendingOpen == null) {
          popupMenu.refreshItems();
          // An empty refreshed menu opens nothing and leaves the presenter untouched.
          if (!popupMenu.items.isEmpty()) {
            OverflowPopup overflowPopup = presenter.popup =
                new OverflowPopup(presenter, presenter.context, popupMenu, presenter.anchorHost.anchor);
            // Opening is posted to the anchor host rather than done now, and pendingOpen holds the
            // queued task so the guard above blocks a second open while it is set.
            TaskRunnable openTask = presenter.pendingOpen = new TaskRunnable(14, presenter, overflowPopup);
            presenter.anchorHost.post(openTask);
            MenuCallback callback = presenter.callback;
            if (callback != null) {
              // The callback fires when the open is queued, not when the posted task runs.
              callback.onMenuOpened(presenter.rootMenu);
            }
          }
        }

        return;
      }
      case 9:
        ((Preference) this.target).performClick();
        return;
      case 10:
        ((SwitchPreference) this.target).performClick();
        return;
      default:
        ((SwitchPreferenceCompat) this.target).performClick();
        return;
    }
  }
}
