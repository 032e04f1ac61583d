/*
 * Packs many small deferred UI and client tasks into one Runnable. The int kind chosen at
 * construction selects a branch in run, and target is cast to whatever type that branch expects.
 * Most branches make one or two calls and return. Kinds 1 and 23 re-post this same instance with
 * postOnAnimation while they still have distance to scroll, so one object drives a frame-by-frame
 * loop until its own stop test holds. The two extra constructors fix kind to 5 or 6 and throw
 * NullPointerException when the argument they check is null.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.SnackbarContentLayout;

import actionbar.ToolbarActionController;
import api.ApiClient;
import apiinternal.ApiConnection;
import apiinternal.InstructionFilter;
import apiinternal.PendingSignIn;
import apiinternal.ResultDispatcher;
import autoscroll.AutoScroller;
import autoscroll.ClampedScroller;
import callbacks.TaskCallback;
import connection.ConnectionOutcome;
import datastore.StoreLoader;
import dragging.DragHelper;
import drawable.AnimatedDrawableContainer;
import fragment.DismissibleDialog;
import fragment.HostedFragment;
import fragment.TransactionManager;
import function.AsyncResult;
import menu.ContentLayoutHolder;
import menu.MenuModel;
import net.SignOutNotifier;
import popup.DropDownList;
import preference.EditTextDialog;
import preference.PreferenceListAdapter;
import preference.PreferenceListFragment;
import settings.ListenableResult;
import settings.SettingsHolder;
import tasks2.CompletionSource;
import app.tasks.ListenerDispatcher;
import app.ui.util.ShortestPathEncoder;
import viewcompat.ExpandedTouchDelegate;
import viewcompat.TouchInsets;
import viewcompat.ViewHelper;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

// Runs one of several deferred actions, chosen by kind, on the target object.
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 28 falls to the default branch.
     */
    public final int kind;
    /**
     * Cast in run to the type the chosen branch needs, so kind and target must be paired
     * consistently or run throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long elapsed = 0;
        switch (kind) {
            case 0: {
                FastScrollbar holder = (FastScrollbar) target;
                ValueAnimator animator = holder.showHideAnimator;
                int state = holder.animationState;
                // Only states 1 and 2 lead to a fade. State 1 has an animation in flight, so it is
                // cancelled first and the new one starts from its current value; e.g. a value of
                // 0.6 animates from 0.6 to 0 over 500 ms instead of jumping.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                // Marking state 3 makes a repeated run return at once, since only states 1 and 2
                // get past the check above.
                holder.animationState = 3;
                animator.setFloatValues((((Float) animator.getAnimatedValue())).floatValue(), 0.0f);
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 1: {
                FinishSettingsLambda lambda = (FinishSettingsLambda) target;
                if (lambda.selected != null) {
                    // Wall-clock time feeds the scroll ramp. elapsed stays 0 on the first frame of
                    // a scroll because dragScrollStartTime is Long.MIN_VALUE then.
                    long nowTime = System.currentTimeMillis();
                    long lastUpdateTime = lambda.dragScrollStartTime;
                    if (lastUpdateTime != Long.MIN_VALUE) {
                        elapsed = nowTime - lastUpdateTime;
                    }
                    ItemLayoutManager layoutManager = lambda.recyclerView.getLayoutManager();
                    // Reused across frames, so only the first frame allocates.
                    if (lambda.tmpRect == null) {
                        lambda.tmpRect = new Rect();
                    }
                    ItemHolder holder2 = lambda.selected;
                    View view = holder2.itemView;
                    Rect rect = lambda.tmpRect;
                    RecyclerView recyclerView = layoutManager.recyclerView;
                    // Without an attached RecyclerView the decoration insets count as zero.
                    if (recyclerView == null) {
                        rect.set(0, 0, 0, 0);

                    } else {
                        Rect decoration = recyclerView.getItemDecorInsetsForChild(view);
                        rect.set(decoration);

                    }
                    int overlapRight = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        // Dragging left keeps only a negative overshoot past the inner left edge;
                        // e.g. start 10, dx -30, inset 0, padding 8 gives -20 - 0 - 8 = -28, a 28
                        // px scroll to the left before interpolation.
                        int edgeRegion = (int) (lambda.selectedStartX + lambda.dx);
                        overlapRight = (edgeRegion - lambda.tmpRect.left) - lambda.recyclerView.getPaddingLeft();
                        if (lambda.dx < 0) {
                            if (overlapRight >= 0) {
                                overlapRight = 0;
                            }

                        } else if (lambda.dx > 0) {
                            // Dragging right measures how far the item's right edge plus its inset
                            // passes the inner right edge; e.g. left edge 300, width 100, inset 0,
                            // view width 400, padding 0 gives 0, so no scroll.
                            overlapRight = ((edgeRegion + lambda.selected.itemView.getWidth()) + lambda.tmpRect.right) - (lambda.recyclerView.getWidth() - lambda.recyclerView.getPaddingRight());
                            if (overlapRight <= 0) {
                                overlapRight = 0;
                            }

                        } else {
                            overlapRight = 0;
                        }
                    }
                    int dx2 = overlapRight;
                    int dy = 0;
                    if (layoutManager.canScrollVertically()) {
                        int edgeRegion = (int) (lambda.selectedStartY + lambda.dy);
                        // Mirrors the horizontal case: dy stays 0 unless the top overshoots while
                        // moving up or the bottom overshoots while moving down.
                        int overlapTop = (edgeRegion - lambda.tmpRect.top) - lambda.recyclerView.getPaddingTop();
                        if (lambda.dy < 0) {
                            if (overlapTop < 0 ) {
                                dy = overlapTop;
                            }

                        } else if (lambda.dy > 0) {
                            dy = ((edgeRegion + lambda.selected.itemView.getHeight()) + lambda.tmpRect.bottom) - (lambda.recyclerView.getHeight() - lambda.recyclerView.getPaddingBottom());
                            if (dy <= 0) {
                                dy = 0;
                            }

                        } else {
                            dy = 0;
                        }
                    }
                    if (dx2 != 0) {
                        int width = lambda.selected.itemView.getWidth();
                        lambda.recyclerView.getWidth();
                        // The callback turns the raw overshoot into this frame's scroll distance,
                        // using the item size and how long scrolling has lasted.
                        dx2 = lambda.callback.interpolateOutOfBoundsScroll(lambda.recyclerView, width, dx2, elapsed);
                    }
                    if (dy != 0) {
                        int height = lambda.selected.itemView.getHeight();
                        lambda.recyclerView.getHeight();
                        dy = lambda.callback.interpolateOutOfBoundsScroll(lambda.recyclerView, height, dy, elapsed);
                    }
                    // Resetting to MIN_VALUE makes the next overshoot start a fresh ramp with
                    // elapsed 0.
                    if (dx2 == 0 && dy == 0) {
                        lambda.dragScrollStartTime = Long.MIN_VALUE;
                    } else {
                        if (lambda.dragScrollStartTime == Long.MIN_VALUE) {
                            lambda.dragScrollStartTime = nowTime;
                        }
                        lambda.recyclerView.scrollBy(dx2, dy);
                        ItemHolder viewHolder = lambda.selected;
                        if (viewHolder != null) {
                            // Scrolling moves other items under the dragged view, so a swap is
                            // checked after every scroll step.
                            lambda.moveIfNecessary(viewHolder);
                        }
                        // Clears pending posts of scrollRunnable, then posts this instance for the
                        // next animation frame. The loop ends on the first frame where selected is
                        // null or both distances come out zero.
                        lambda.recyclerView.removeCallbacks(lambda.scrollRunnable);
                        View postTarget = lambda.recyclerView;
                        postTarget.postOnAnimation(this);
                    }
                }
                return;
            }
            case 2: {
                StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) target;
                grid.checkForGaps();
                return;
            }
            case 3: {
                ApiConnection client = (ApiConnection) target;
                client.onClientConnected();
                return;
            }
            case 4: {
                SignOutNotifier listener = (SignOutNotifier) target;
                ApiConnection manager = (ApiConnection) listener.connection;
                // The disconnect message is the client's class name followed by a fixed reason.
                String tag = manager.client.getClass().getName();
                ApiClient client2 = manager.client;
                tag = tag.concat(" disconnecting because it was signed out.");
                ((BaseGmsClient) client2).disconnect(tag);
                return;
            }
            case 5: {
                // Delivers a fixed status built with code 4 to the pending sign-in's callback.
                ConnectionOutcome status = new ConnectionOutcome(4);
                ((PendingSignIn) target).callback.onResult(status);
                return;
            }
            case 6:
                throw null;
            case 7: {
                ShortestPathEncoder encoder = (ShortestPathEncoder) target;
                // Cleared before either branch runs, so the flag is false whichever path is taken.
                encoder.settlingPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) encoder.behavior;
                DragHelper helper = behavior.viewDragHelper;
                // While the drag helper still reports motion, settling continues toward
                // targetState. Once it stops, the state is committed only if the behavior is still
                // in state 2.
                if (helper != null && helper.continueSettling()) {
                    encoder.continueSettlingToState(encoder.targetState);
                } else {
                    int currentState = behavior.state;
                    if (currentState == 2) {
                        behavior.setStateInternal(encoder.targetState);
                    }

                }
                return;
            }
            case 8: {
                ToolbarActionController activity = (ToolbarActionController) target;
                Window.Callback callback = activity.windowCallback;
                Menu menu = activity.getMenu();
                MenuModel parentMenu = null;
                if (menu instanceof MenuModel) {
                    parentMenu = (MenuModel) menu;
                }
                if (parentMenu != null) {
                    // Item-change dispatch is paused while the menu is cleared and rebuilt. The
                    // finally block resumes it even if a window callback throws.
                    parentMenu.stopDispatchingItemsChanged();
                }

                try {
                    menu.clear();
                    // If either callback declines, the menu is cleared again and left empty.
                    // onPreparePanel runs only when onCreatePanelMenu returned true.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }

                } finally {
                    if (parentMenu != null) {
                        parentMenu.startDispatchingItemsChanged();
                    }

                }
                return;
            }
            case 9: {
                var vp = (ViewPager) target;
                // Scroll state 0 is ViewPager's idle state, and it is set before populate is
                // called.
                vp.setScrollState(0);
                vp.populate();
                return;
            }
            case 10: {
                AnimatedDrawableContainer headsUp = (AnimatedDrawableContainer) target;
                headsUp.animate(true);
                headsUp.invalidateSelf();
                return;
            }
            case 11: {
                View invisible = (View) target;
                // 0 is View.VISIBLE.
                invisible.setVisibility(0);
                return;
            }
            case 12: {
                DismissibleDialog sheet = (DismissibleDialog) target;
                // Passes the dialog to the listener. onDismissListener must be set here or this
                // throws NullPointerException.
                sheet.onDismissListener.onDismiss(sheet.dialog);
                return;
            }
            case 13: {
                HostedFragment controller = (HostedFragment) target;
                if (controller.animationInfo != null) {
                    controller.ensureAnimationInfo().getClass();
                }
                return;
            }
            case 14: {
                TransactionManager inner = (TransactionManager) target;
                inner.execPendingActions(true);
                return;
            }
            case 15:
                try {
                    ((Runnable) target).run();
                } catch (Exception exception) {
                    // Any Exception from the wrapped task is logged under the tag
                    // TransportRuntime.Executor and not rethrown. Errors still propagate.
                    Log.e("TransportRuntime.".concat("Executor"), "Background execution failure.", exception);
                }

                return;
            case 16: {
                DropDownList sc = (DropDownList) target;
                // The pending hover runnable reference is cleared before the drawable state is
                // refreshed.
                sc.resolveHoverRunnable = null;
                sc.drawableStateChanged();
                return;
            }
            case 17: {
                SearchView$SearchAutoComplete autoComplete = (SearchView$SearchAutoComplete) target;
                // Shows the keyboard only for a pending request that is not blocked, and clears
                // the request so it fires once.
                if (!autoComplete.softInputBlocked && autoComplete.hasPendingShowSoftInputRequest) {
                    InputMethodManager imm = (InputMethodManager) autoComplete.getContext().getSystemService("input_method");
                    imm.showSoftInput(autoComplete, 0);
                    autoComplete.hasPendingShowSoftInputRequest = false;
                }
                return;
            }
            case 18: {
                Toolbar toolbar = (Toolbar) target;
                toolbar.showOverflowMenu();
                return;
            }
            case 19: {
                OssLicensesActivity ossLicenses = (OssLicensesActivity) target;
                // Converts the character offset to its line, then to that line's top pixel, and
                // scrolls there with x kept at 0.
                int line = ossLicenses.licenseText.getLayout().getLineForOffset(ossLicenses.licenseOffset);
                int y = ossLicenses.licenseText.getLayout().getLineTop(line);
                ossLicenses.scrollView.scrollTo(0, y);
                return;
            }
            case 20: {
                StoreLoader store = (StoreLoader) target;
                AsyncResult event = (AsyncResult) store.pendingResult;
                TaskCallback listener2 = new TaskCallback(29, store);
                ((ListenableResult) event).addListener(listener2);
                return;
            }
            case 21: {
                TimeoutException timeoutException = new TimeoutException();
                ((CompletionSource) target).setException(timeoutException);
                return;
            }
            case 22: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                // The latch is counted down while holding dispatcher.lock, so the release is
                // ordered with other code synchronized on that lock.
                synchronized (dispatcher.lock) {
                    ((CountDownLatch) ((SettingsHolder) dispatcher.listener).latch).countDown();
                    return;
                }
            }
            case 23: {
                AutoScroller scroller = (AutoScroller) target;
                DropDownList recyclerView = scroller.target;
                ClampedScroller scrollerData = scroller.scroller;
                if (scroller.animating) {
                    // The first frame after a reset starts the ramp. stopTime -1 means no stop is
                    // requested, and deltaTime set to now makes the first delta zero.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        long nowTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollerData.startTime = nowTime;
                        scrollerData.stopTime = -1L;
                        scrollerData.deltaTime = nowTime;
                        scrollerData.stopValue = 0.5f;
                    }
                    // Stops once a requested stop is older than its ramp-down time, or when
                    // shouldAnimate declines. A stopped scroller is not reposted.
                    if (scrollerData.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollerData.stopTime + scrollerData.effectiveRampDown || !scroller.shouldAnimate()) {
                        scroller.animating = false;
                    } else {
                        if (scroller.needsCancel) {
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once so the list
                            // drops its own touch handling before auto-scrolling, and the event is
                            // recycled right after.
                            scroller.needsCancel = false;
                            long nowTime2 = SystemClock.uptimeMillis();
                            MotionEvent event2 = MotionEvent.obtain(nowTime2, nowTime2, 3, 0.0f, 0.0f, 0);
                            recyclerView.onTouchEvent(event2);
                            event2.recycle();
                        }
                        // deltaTime 0 means the ramp was never started.
                        if (scrollerData.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long factor = AnimationUtils.currentAnimationTimeMillis();
                        float x = scrollerData.getValueAt(factor);
                        float time = factor - scrollerData.deltaTime;
                        scrollerData.deltaTime = factor;
                        // The expression 4x - 4x² is 0 at x = 0 and x = 1 and peaks at 1 for x =
                        // 0.5. For example, x = 0.5, 16 ms since the last frame and velocity 2
                        // give 16 × 1 × 2 = 32 pixels.
                        int l = (int) (time * (x * 4.0f + -4.0f * x * x) * scrollerData.targetVelocityY);
                        scroller.listView.scrollListBy(l);
                        // Reposted every frame until the stop test above ends the loop.
                        recyclerView.postOnAnimation(this);
                    }
                }
                return;
            }
            case 24: {
                NestedScrollView scrollview = (NestedScrollView) target;
                // Feeds a fixed velocity of 10000 to the edge glow, then invalidates so the effect
                // gets drawn.
                scrollview.edgeGlow.onAbsorb(10000);
                scrollview.invalidate();
                return;
            }
            case 25: {
                EditTextDialog console = (EditTextDialog) target;
                console.showSoftInput();
                return;
            }
            case 26: {
                PreferenceListFragment settings = (PreferenceListFragment) target;
                ViewGroup group = settings.listView;
                group.focusableViewAvailable(group);
                return;
            }
            case 27: {
                PreferenceGroup pg = (PreferenceGroup) target;
                synchronized (this) {
                    pg.idRecycleCache.clear();

                }
                return;
            }
            case 28: {
                PreferenceListAdapter controller2 = (PreferenceListAdapter) target;
                controller2.updatePreferences();
                return;
            }
            default: {
                // Any kind not matched above lands here, including negative values.
                ContentLayoutHolder snack = (ContentLayoutHolder) target;
                SnackbarContentLayout content = (SnackbarContentLayout) snack.layout;
                ExpandedTouchDelegate delegate = new ExpandedTouchDelegate(content.parentView);
                // Half the action view's measured height pads every side of its touch area; e.g.
                // 48 px high gives 24 px on each side.
                int slack = content.actionView.getMeasuredHeight() / 2;
                TouchInsets bounds = TouchInsets.of(slack, slack, slack, slack);
                delegate.addDelegate(content.actionView, bounds);
                // The delegate on the parent routes touches in the enlarged area to the action
                // view.
                content.parentView.setTouchDelegate(delegate);
                return;
            }
        }

    }

    public ActionRunnable(ResultDispatcher resultDispatcher, InstructionFilter instructionFilter) {
        // Kind 6 stores only the filter as target. resultDispatcher is checked for null and not
        // kept.
        kind = 6;

        Objects.requireNonNull(resultDispatcher);
        this.target = instructionFilter;
    }

    public ActionRunnable(PendingSignIn errorCallback) {
        kind = 5;

        // Throws NullPointerException before assignment when errorCallback is null.
        Objects.requireNonNull(errorCallback);
        this.target = errorCallback;
    }
}
