/*
 * Supplies accessibility behaviour for several Material and AndroidX widgets from one delegate
 * class, with kind choosing the owner type and which overrides apply. It covers sheet-dialog
 * dismissal, a drag handle's click events, a calendar picker's hint, toggle-group item positions,
 * drawer and view-pager class names and scrolling, checkable state for toggle and menu views, and
 * preference list items. Any override with no case for its kind falls back to the base delegate.
 * Most cases let the wrapped delegate fill the node first and then adjust it, so their changes win
 * over the defaults.
 */
package app.ui.util;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dispatch.ItemAdapter;
import app.dispatch.ItemHolder;

import collectioninfo.ItemInfoFactory;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import de.lemke.oneurl.R;

import drawer.SlidingDrawerLayout;

import paging.PageSource;

import prefs.GroupAdapter;
import prefs.TextChangeWatcher;

import toggles.ToggleView;

import viewsupport.AccessibilityDelegateBase;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateBase {
  /**
   * 0 SheetDialog, 1 BottomSheetDragHandleView, 2 calendar selector, 3 MaterialButtonToggleGroup,
   * 4 SlidingDrawerLayout, 5 ViewPager, 6 ToggleView, 7 CheckableImageButton, 8
   * NavigationMenuItemView, 9 TextChangeWatcher; owner must match the type its kind's cases cast
   * to.
   */
  public final int kind;
  public final Object owner;

  public ViewAccessibilityDelegate(int kind, Object owner) {
    super();
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
    switch (this.kind) {
      case 4: {
        SlidingDrawerLayout drawerLayout = (SlidingDrawerLayout) owner;
        boolean handled;
        // Type 32 is TYPE_WINDOW_STATE_CHANGED; it is reported as handled without reaching the
        // wrapped delegate, so the default population is skipped.
        if (event.getEventType() == 32) {
          event.getText();
          View childView = drawerLayout.findOpenDrawer();
          if (childView != null) {
            Gravity.getAbsoluteGravity(drawerLayout.drawerGravityOf(childView), drawerLayout.getLayoutDirection());
          }
          handled = true;
        } else {
          handled = originalDelegate.dispatchPopulateAccessibilityEvent(view, event);
        }

        return handled;
      }
      default:
        return super.dispatchPopulateAccessibilityEvent(view, event);
    }
  }

  @Override
  public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
    switch (this.kind) {
      case 4: {
        super.onInitializeAccessibilityEvent(view, event);
        // The class name is set after the base call, so it replaces whatever the base filled in.
        event.setClassName("androidx.drawerlayout.widget.DrawerLayout");
        return;
      }
      case 5: {
        ViewPager viewPager = (ViewPager) owner;

        super.onInitializeAccessibilityEvent(view, event);
        event.setClassName("androidx.viewpager.widget.ViewPager");
        PageSource pages = viewPager.m;
        boolean scrollable = true;
        // Scrollable only with an adapter of more than one page; a single page or no adapter
        // reports not scrollable.
        if (pages == null || pages.pageCount() <= 1) {
          scrollable = false;
        }

        event.setScrollable(scrollable);
        // 4096 is TYPE_VIEW_SCROLLED, and only those events carry the page count plus from and to
        // indexes, both taken from the pager's field n.
        if (event.getEventType() == 4096) {
          pages = viewPager.m;
          if (pages != null) {
            event.setItemCount(pages.pageCount());
            event.setFromIndex(viewPager.n);
            event.setToIndex(viewPager.n);
          }
        }

        return;
      }
      case 7: {
        super.onInitializeAccessibilityEvent(view, event);
        event.setChecked(((CheckableImageButton) owner).m);
        return;
      }
      default:
        super.onInitializeAccessibilityEvent(view, event);
        return;
    }
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
    int position = -1;
    View.AccessibilityDelegate delegate = originalDelegate;
    Object owner = this.owner;
    switch (this.kind) {
      case 0: {
        AccessibilityNodeInfo info = nodeInfo.info;
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        // A cancelable dialog advertises action 1048576, ACTION_DISMISS, which
        // performAccessibilityAction handles; otherwise the node is marked not dismissable.
        if (((SheetDialog) owner).cancelable) {
          nodeInfo.addAction(1048576);
          info.setDismissable(true);
        } else {
          info.setDismissable(false);
        }

        return;
      }
      case 2: {
        AccessibilityNodeInfo info = nodeInfo.info;
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        datepicker.MaterialCalendarSelector picker = (datepicker.MaterialCalendarSelector) owner;
        // Visibility 0 is View.VISIBLE: when q0 is visible the hint offers year selection, else
        // day selection.
        info.setHintText(picker.q0.getVisibility() == 0
            ? picker.n(R.string.mtrl_picker_toggle_to_year_selection)
            : picker.n(R.string.mtrl_picker_toggle_to_day_selection));
        return;
      }
      case 3: {
        delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) owner;
        int index;
        if (view instanceof MaterialButton) {
          // Counts the MaterialButton children before view for which group.c returns true; with
          // children A (counted), B (not counted) and then view C, the index is 1.
          index = 0;
          for (int child = 0; child < group.getChildCount(); ++child) {
            if (group.getChildAt(child) == view) {
              nodeInfo.setCollectionItemInfo(ItemInfoFactory.obtain(0, 1, index, 1, false, ((MaterialButton) view).x));
              return;
            }

            if (group.getChildAt(child) instanceof MaterialButton && group.c(child)) {
              ++index;
            }
          }
        }

        // A view that is not a MaterialButton, or is not found among the children, gets index -1.
        index = -1;
        nodeInfo.setCollectionItemInfo(ItemInfoFactory.obtain(0, 1, index, 1, false, ((MaterialButton) view).x));
        return;
      }
      case 4: {
        AccessibilityNodeInfo info = nodeInfo.info;
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        nodeInfo.setClassName("androidx.drawerlayout.widget.DrawerLayout");
        // The drawer's node drops focus state and both focus actions after the wrapped delegate
        // has set them.
        info.setFocusable(false);
        info.setFocused(false);
        info.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.ACTION_FOCUS.action);
        info.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.ACTION_CLEAR_FOCUS.action);
        return;
      }
      case 5: {
        delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.setClassName("androidx.viewpager.widget.ViewPager");
        ViewPager viewPager = (ViewPager) owner;
        PageSource pages = viewPager.m;
        nodeInfo.setScrollable(pages != null && pages.pageCount() > 1);
        // Forward (4096) and backward (8192) scroll actions are offered only in directions the
        // pager can actually scroll, matching what performAccessibilityAction accepts.
        if (viewPager.canScrollHorizontally(1)) {
          nodeInfo.addAction(4096);
        }

        if (viewPager.canScrollHorizontally(-1)) {
          nodeInfo.addAction(8192);
        }

        return;
      }
      case 6: {
        delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.setCheckable(((ToggleView) owner).checkable);
        return;
      }
      case 7: {
        AccessibilityNodeInfo info = nodeInfo.info;
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        CheckableImageButton button = (CheckableImageButton) owner;
        nodeInfo.setCheckable(button.n);
        info.setChecked(button.m);
        return;
      }
      case 8: {
        delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.setCheckable(((NavigationMenuItemView) owner).F);
        return;
      }
      case 9: {
        TextChangeWatcher watcher = (TextChangeWatcher) owner;
        watcher.itemDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        RecyclerView recyclerView = watcher.recyclerView;
        // position stays -1 when the view has no holder.
        ItemHolder holder = RecyclerView.Y(view);
        if (holder != null) {
          position = holder.position();
        }

        ItemAdapter adapter = recyclerView.getAdapter();
        if (adapter instanceof GroupAdapter) {
          ((GroupAdapter) adapter).itemAt(position);
        }

        return;
      }
      default:
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        return;
    }
  }

  @Override
  public void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
    switch (this.kind) {
      case 1: {
        super.onPopulateAccessibilityEvent(view, event);
        // Type 1 is TYPE_VIEW_CLICKED; for clicks the handle's a() runs after the base population.
        if (event.getEventType() == 1) {
          BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) owner;
          handleView.a();
        }

        return;
      }
      default:
        super.onPopulateAccessibilityEvent(view, event);
        return;
    }
  }

  @Override
  public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
    switch (this.kind) {
      case 0: {
        // ACTION_DISMISS cancels only a cancelable dialog; any other action, or a non-cancelable
        // dialog, goes to the base.
        if (action == 1048576) {
          SheetDialog dialog = (SheetDialog) owner;
          if (dialog.cancelable) {
            dialog.cancel();
            return true;
          }
        }

        return super.performAccessibilityAction(view, action, bundle);
      }
      case 5: {
        ViewPager viewPager = (ViewPager) owner;

        // The base gets the action first; only if it declines does the pager step one page, and
        // only in a direction it can scroll, otherwise the result is false.
        if (!super.performAccessibilityAction(view, action, bundle)) {
          if (action != 4096) {
            if (action == 8192 && viewPager.canScrollHorizontally(-1)) {
              viewPager.setCurrentItem(viewPager.n - 1);
              return true;
            }
          } else if (viewPager.canScrollHorizontally(1)) {
            viewPager.setCurrentItem(viewPager.n + 1);
            return true;
          }

          return false;
        }

        return true;
      }
      case 9: {
        // Actions on preference items go wholly to the watcher's item delegate.
        return ((TextChangeWatcher) owner).itemDelegate.performAccessibilityAction(view, action, bundle);
      }
      default:
        return super.performAccessibilityAction(view, action, bundle);
    }
  }

  /**
   * Behaves as kind 4 with the given drawer layout as owner.
   */
  public ViewAccessibilityDelegate(SlidingDrawerLayout drawerLayout) {
    super();
    this.kind = 4;
    this.owner = drawerLayout;
    new Rect();
  }
}
