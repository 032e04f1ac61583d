/*
 * Runs one small UI job per instance: the constructor stores an integer kind and a target object,
 * and run() switches on the kind, casts the target to the type that branch needs, and acts on it
 * once. The branches cover process lifecycle pause and stop events, bigger touch areas for bottom
 * navigation items, drawer peeking, activity recreation across API levels, a per-frame spring
 * animation step, emoji font loading with success or failure callbacks, and many one-line view
 * updates. Branches share no state; each reads and writes only fields of its own target. The frame
 * branch keeps itself going by posting the handler's frameRunnable to the Choreographer for as
 * long as animations remain.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import de.lemke.commonutils.ui.widget.NoEntryView;

import dev.oneuiproject.oneui.layout.AppInfoLayout;
import dev.oneuiproject.oneui.navigation.widget.DrawerActionViewContainer;
import dev.oneuiproject.oneui.widget.ScrollAwareFloatingActionButton;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

import activityhost.ActivityHostTask;
import activityhost.RunnableSlot;
import collection.SimpleMap;
import compat.CompatBridge;
import dragging.DragHelper;
import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;
import drawer.SlidingDrawerLayout;
import drawerui.PaneDrawerLayout;
import emoji.EmojiMetadata;
import emojiloader.FontRequestLoader;
import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;
import errors.ErrorFactory;
import ext.ViewExtensions;
import fileio.FileMapping;
import fontprovider.FontResult;
import fonts.FontFetcher;
import fragment.FragmentRecord;
import fragment.HostFragment;
import graphics.CompatAnimatedDrawable;
import idle.IdleTarget;
import layers.RootLayer;
import lottiecore.CompositionDrawable;
import lottiecore.CompositionTask;
import lottiecore.UserAction;
import metadata.MetadataReader;
import motion.MotionTask;
import navigation.NavMenuView;
import physics.MotionState;
import progress.ProgressAnimator;
import recreate.RecreateCallbacks;
import recreate.RecreateHelper;
import runtime.NullChecks;
import sheet.SettleRunnable;
import spring.AnimationFrameHandler;
import spring.DynamicMotion;
import spring.FrameCallbackAdapter;
import spring.ScaleChangeListener;
import spring.SpringModel;
import streams.StreamHandler;
import tracing.TraceReflection;
import typeface.TypefaceFactory;
import viewutil.ChildIterator;
import viewutil.CompositeTouchDelegate;
import viewutil.EdgeInsets;

// Runs one of several small UI tasks, selected by kind, on the given target.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch of run(). Any value not matched by a case, including negative ones, falls
     * to the default branch, which expects a TextInputLayout.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and works on. Its required type depends on kind, and a
     * mismatch shows up only as a ClassCastException when run() executes.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a kind paired with the wrong target type fails
     * later, inside run().
     */
    public DispatchRunnable(int kind, Object configPtr) {
        this.kind = kind;
        this.target = configPtr;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object configPtr = this.target;
        switch (kind) {
            case 0:
                ((RefreshTarget) configPtr).refresh(0);
                return;
            case 1:
                // Reads the owner's counters as they are when the task runs. When j is zero, k is
                // set before ON_PAUSE is dispatched. The stop check below can therefore see it in
                // the same run, so with i and j both zero ON_PAUSE and then ON_STOP fire, in that
                // order.
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) configPtr;
                LifecycleRegistry registry = owner.n;
                if (owner.j == 0) {
                    owner.k = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP also fires when k was set by an earlier run and i is now zero, even if j
                // is nonzero this time.
                if (owner.i == 0 && owner.k) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.l = true;
                    return;
                }
                return;
            case 2:
                // Runs the slot's pending runnable at most once per successful call. The field is
                // cleared only after run() returns, so if that runnable throws, it stays in the
                // slot and the next dispatch runs it again.
                RunnableSlot slot = (RunnableSlot) configPtr;
                Runnable runnable = slot.pending;
                if (runnable != null) {
                    runnable.run();
                    slot.pending = null;
                    return;
                }
                return;
            case 3:
                ActivityHostTask.execute((ActivityHostTask) configPtr);
                return;
            case 4:
                // Enlarges the tap areas of bottom navigation items. It finds the first
                // NavMenuView child and gives each visible menu item a touch region grown by half
                // that item's measured height.
                BottomNavigationView bottomNavigationView = (BottomNavigationView) configPtr;
                CompositeTouchDelegate touchDelegate = new CompositeTouchDelegate(bottomNavigationView);
                int childCount = bottomNavigationView.getChildCount();
                View menuView = null;
                int childIndex = 0;
                // Linear scan that stops at the first NavMenuView. If no child matches, menuView
                // stays null and no delegate is installed.
                while (true) {
                    if (childIndex < childCount) {
                        View childAt = bottomNavigationView.getChildAt(childIndex);
                        if (childAt instanceof NavMenuView) {
                            menuView = childAt;
                            break;
                        } else {
                            childIndex++;
                        }
                    } else {
                        break;
                    }
                }
                boolean hasDelegates;
                // A visibility of 0 is View.VISIBLE. An invisible or gone menu leaves hasDelegates
                // false.
                if (menuView != null && menuView.getVisibility() == 0) {
                    ViewGroup viewGroup = (ViewGroup) menuView;
                    int menuChildCount = viewGroup.getChildCount();
                    hasDelegates = false;
                    for (int menuIndex = 0; menuIndex < menuChildCount; menuIndex++) {
                        View menuChild = viewGroup.getChildAt(menuIndex);
                        if (menuChild.getVisibility() == 0) {
                            int halfHeight = menuChild.getMeasuredHeight() / 2;
                            // The first inset is halfHeight only at index 0 and the third only at
                            // the last index. The second and fourth are always halfHeight.
                            // Example: three visible items 56 px tall give (28,28,0,28),
                            // (0,28,0,28) and (0,28,28,28). Indexes count all children, so if item
                            // 0 is hidden, no item gets the first inset.
                            touchDelegate.addDelegate(menuChild, EdgeInsets.of(menuIndex == 0 ? halfHeight : 0, halfHeight, menuIndex == menuChildCount - 1 ? halfHeight : 0, halfHeight));
                            hasDelegates = true;
                        }
                    }
                } else {
                    hasDelegates = false;
                }
                // The delegate is set only when at least one item was added. If every item is
                // hidden, any delegate already on the view stays in place.
                if (hasDelegates) {
                    bottomNavigationView.setTouchDelegate(touchDelegate);
                    return;
                }
                return;
            case 5:
                ((IdleTarget) configPtr).getClass();
                return;
            case 6:
                ((com.google.android.material.timepicker.e_2) configPtr).f();
                return;
            case 7:
                ((CarouselLayoutManager) configPtr).t0();
                return;
            case 8:
                // Peeks a drawer from the edge being dragged. Gravity 3 is Gravity.LEFT and 5 is
                // Gravity.RIGHT.
                DrawerDragCallback dragCallback = (DrawerDragCallback) configPtr;
                SlidingDrawerLayout drawerLayout = dragCallback.layout;
                int edgeSize = dragCallback.dragger.edgeSize;
                int gravity = dragCallback.absGravity;
                // Any gravity other than 3 is handled as the right edge.
                boolean leftEdge = gravity == 3;
                View drawerView;
                int targetLeft;
                if (leftEdge) {
                    drawerView = drawerLayout.findDrawerWithGravity(3);
                    // For the left drawer, the target left is minus its width plus edgeSize, so
                    // edgeSize pixels show. Example: width 300 and edgeSize 20 give -280. For the
                    // right drawer, a parent 1080 wide with edgeSize 20 gives 1060. With no left
                    // drawer, the target is just edgeSize, but the null check below then skips
                    // everything.
                    targetLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.findDrawerWithGravity(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Peek the drawer only if it is unlocked and still outside the target position.
                if (drawerView != null && (((leftEdge && drawerView.getLeft() < targetLeft) || (!leftEdge && drawerView.getLeft() > targetLeft)) && drawerLayout.getDrawerLockMode(drawerView) == 0)) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
                    // Starts the slide toward the target position. Only after that are the layout
                    // params marked as peeking and a redraw requested.
                    dragCallback.dragger.smoothSlideViewTo(drawerView, targetLeft, drawerView.getTop());
                    layoutParams.isPeeking = true;
                    drawerLayout.invalidate();
                    // Closes the opposite drawer, so the peek never shows both drawers at once.
                    View otherDrawer = drawerLayout.findDrawerWithGravity(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer);
                    }
                    // Sends one ACTION_CANCEL (action 3) event to every child, ending gestures
                    // they were tracking now that the drawer responds. The childrenCanceledTouch
                    // flag keeps later peeks from sending it again while the flag stays set.
                    if (!drawerLayout.childrenCanceledTouch) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int drawerChildCount = drawerLayout.getChildCount();
                        for (int drawerChildIndex = 0; drawerChildIndex < drawerChildCount; drawerChildIndex++) {
                            drawerLayout.getChildAt(drawerChildIndex).dispatchTouchEvent(cancelEvent);
                        }
                        // The event was obtained here and is not kept, so it is recycled right
                        // after the loop.
                        cancelEvent.recycle();
                        drawerLayout.childrenCanceledTouch = true;
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Gives the buttons in the linear layout a common width. Nothing happens when the
                // activity is null or destroyed.
                AppInfoLayout appInfoLayout = (AppInfoLayout) configPtr;
                Button button = appInfoLayout.z0;
                LinearLayout linearLayout = appInfoLayout.v0;
                if (appInfoLayout.getActivity$oneui_design_release() != null) {
                    Activity activity$oneui_design_release = appInfoLayout.getActivity$oneui_design_release();
                    NullChecks.checkNotNull(activity$oneui_design_release);
                    if (!activity$oneui_design_release.isDestroyed()) {
                        NullChecks.checkNotNull(linearLayout);
                        Iterator it = ViewExtensions.children(linearLayout).iterator();
                        int maxChildWidth = 0;
                        while (true) {
                            ChildIterator childIterator = (ChildIterator) it;
                            if (childIterator.hasNext()) {
                                View child = (View) childIterator.next();
                                // A measure spec of 0 is UNSPECIFIED with size 0, so each child
                                // reports its natural width, unbounded by the layout.
                                child.measure(0, 0);
                                maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
                            } else {
                                int width = linearLayout.getWidth();
                                button.measure(0, 0);
                                int maxWidth = Math.max(maxChildWidth, button.getMeasuredWidth());
                                int minAllowed = (int) (0.6f * width);
                                int maxAllowed = (int) (width * 0.9f);
                                // The widest child and the separate button set the candidate
                                // width, clamped to 60–90 % of the layout width. Example: a layout
                                // 1000 wide gives 400 → 600, 750 → 750 and 950 → 900.
                                int buttonWidth = ViewExtensions.coerceIn(maxWidth, minAllowed, maxAllowed);
                                button.setWidth(buttonWidth);
                                Iterator it2 = ViewExtensions.children(linearLayout).iterator();
                                while (true) {
                                    ChildIterator buttonIterator = (ChildIterator) it2;
                                    if (buttonIterator.hasNext()) {
                                        ((Button) ((View) buttonIterator.next())).setWidth(buttonWidth);
                                    } else {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 10:
                // Recreates the activity. A finishing activity is left alone.
                Activity activity2 = (Activity) configPtr;
                if (!activity2.isFinishing()) {
                    Handler handler = RecreateHelper.mainHandler;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 a plain recreate() is used, with no reflection.
                    if (sdkInt >= 28) {
                        activity2.recreate();
                        return;
                    }
                    // The reflective path needs stopMethod or legacyStopMethod. On API 26 and 27
                    // it also needs relaunchMethod. Otherwise the code goes straight to the plain
                    // recreate() at the end.
                    if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null)
                            && (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null)) {
                        try {
                            Object token = RecreateHelper.tokenField.get(activity2);
                            if (token != null) {
                                Object activityThread = RecreateHelper.activityThreadField.get(activity2);
                                if (activityThread != null) {
                                    Application application = activity2.getApplication();
                                    // Lifecycle callbacks for this activity are registered first.
                                    // PostedTask code 5 is then queued on the main handler before
                                    // the relaunch, and code 6 is queued after it.
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity2);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new PostedTask(callbacks, token, 5, false));
                                    try {
                                        if (sdkInt == 26 || sdkInt == 27) {
                                            // On API 26 and 27 the reflected relaunch method is
                                            // called with nine positional arguments. Any exception
                                            // it throws still posts task 6 through the finally,
                                            // then is caught below, and the activity gets a plain
                                            // recreate().
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity2.recreate();
                                        }
                                    } finally {
                                        handler.post(new PostedTask(application, callbacks, 6, false));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                            // Falls back to a plain recreate below.
                        }
                    }
                    // Reached when a reflective handle, the token or the activity thread is
                    // missing, or when any step above throws.
                    activity2.recreate();
                }
                return;
            case 11:
                // The target's callbackHolder.value holds the frame handler that the rest of this
                // branch uses.
                AnimationFrameHandler frameHandler = (AnimationFrameHandler) ((AnimationFrameHandler) configPtr).callbackHolder.value;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = frameHandler.callbacks;
                // frameTime drives the spring step sizes. checkTime is read separately and
                // compared only against delayed start times.
                long checkTime = SystemClock.uptimeMillis();
                // size() is read on each pass. Null entries are skipped here and pruned after the
                // loop, once listDirty is set.
                for (int animationIndex = 0; animationIndex < animations.size(); animationIndex++) {
                    DynamicMotion motion = (DynamicMotion) animations.get(animationIndex);
                    if (motion != null) {
                        SimpleMap delayedStartTimes = frameHandler.delayedStartTimes;
                        Long startTime = (Long) delayedStartTimes.get(motion);
                        if (startTime != null) {
                            // Still delayed: skip this animation for the current frame.
                            if (startTime >= checkTime) {
                                continue;
                            }
                            delayedStartTimes.remove(motion);
                        }
                        long lastFrame = motion.lastFrameTime;
                        // A lastFrameTime of 0 marks a motion's first frame. The time is recorded
                        // and the current value is pushed without moving the spring.
                        if (lastFrame == 0) {
                            motion.lastFrameTime = frameTime;
                            motion.setPropertyValue(motion.value);
                        } else {
                            motion.lastFrameTime = frameTime;
                            float durationScale = DynamicMotion.getFrameHandler().durationScale;
                            // Elapsed time is divided by the system animation duration scale.
                            // Example: 16 ms at scale 0.5 becomes 32 ms. A scale of 0 gives
                            // Integer.MAX_VALUE, so one step covers a very long interval.
                            long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) ((frameTime - lastFrame) / durationScale);
                            // A pendingPosition other than the Float.MAX_VALUE sentinel means a
                            // new final position was requested. The step is split in two: half
                            // toward the old target, then half after finalPosition switches.
                            // Integer halving drops a millisecond on odd values, so 17 ms becomes
                            // two 8 ms steps.
                            if (motion.pendingPosition != Float.MAX_VALUE) {
                                SpringModel spring = motion.spring;
                                double currentValue = motion.value;
                                float currentVelocity = motion.velocity;
                                long halfDelta = deltaTime / 2;
                                MotionState halfStep = spring.updateValues(currentValue, currentVelocity, halfDelta);
                                SpringModel pendingSpring = motion.spring;
                                pendingSpring.finalPosition = motion.pendingPosition;
                                // Resetting to the sentinel makes the new target apply only once.
                                motion.pendingPosition = Float.MAX_VALUE;
                                MotionState finalStep = pendingSpring.updateValues(halfStep.value, halfStep.velocity, halfDelta);
                                motion.value = finalStep.value;
                                motion.velocity = finalStep.velocity;
                            } else {
                                MotionState step = motion.spring.updateValues(motion.value, motion.velocity, deltaTime);
                                motion.value = step.value;
                                motion.velocity = step.velocity;
                            }
                            // The value is clamped to [minValue, maxValue] before the convergence
                            // test, so the test sees the bounded value.
                            float lowerBounded = Math.max(motion.value, motion.minValue);
                            motion.value = lowerBounded;
                            float clamped = Math.min(lowerBounded, motion.maxValue);
                            motion.value = clamped;
                            float velocity = motion.velocity;
                            SpringModel thresholdSpring = motion.spring;
                            thresholdSpring.getClass();
                            boolean converged;
                            // Converged only when |velocity| is below velocityThreshold and the
                            // distance to finalPosition is below valueThreshold. The value then
                            // snaps to finalPosition and the velocity to zero.
                            if (((double) Math.abs(velocity)) < thresholdSpring.velocityThreshold && ((double) Math.abs(clamped - ((float) thresholdSpring.finalPosition))) < thresholdSpring.valueThreshold) {
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0f;
                                converged = true;
                            } else {
                                converged = false;
                            }
                            // Clamped again, because snapping to finalPosition can put the value
                            // outside the bounds.
                            float upperBounded = Math.min(motion.value, motion.maxValue);
                            motion.value = upperBounded;
                            motion.value = Math.max(upperBounded, motion.minValue);
                            motion.setPropertyValue(motion.value);
                            // The final value is pushed to the property before the motion is
                            // ended.
                            if (converged) {
                                motion.endAnimation(false);
                            }
                        }
                    }
                }
                // Removes null slots back to front, so each removal leaves the indexes still to be
                // checked unchanged.
                if (frameHandler.listDirty) {
                    for (int size = animations.size() - 1; size >= 0; size--) {
                        if (animations.get(size) == null) {
                            animations.remove(size);
                        }
                    }
                    // From API 33, an empty list also unregisters the duration-scale listener and
                    // clears its holder.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ValueHolder scaleHolder = frameHandler.scaleListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ScaleChangeListener) scaleHolder.value);
                        scaleHolder.value = null;
                    }
                    frameHandler.listDirty = false;
                }
                // The next frame is scheduled only while animations remain. Once the list is
                // empty, the loop stops.
                if (animations.size() > 0) {
                    ValueHolder choreographerHolder = frameHandler.choreographerHolder;
                    DispatchRunnable frameRunnable = frameHandler.frameRunnable;
                    ((Choreographer) choreographerHolder.value).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                    return;
                }
                return;
            case 12:
                FontRequestLoader loader = (FontRequestLoader) configPtr;
                // If the callback has already been cleared, checked under the lock, no font fetch
                // is attempted.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontResult fontResult = loader.fetchFont();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero result code becomes an exception and goes to the failure path.
                    // Example: code 1 produces "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata emojiMetadata;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontFetcher fontFetcher = loader.fontFetcher;
                        Context context = loader.context;
                        fontFetcher.getClass();
                        FontResult[] fontResults = {fontResult};
                        CompatBridge.beginTrace("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            // The finally blocks around each step end their trace sections even
                            // when a step throws.
                            typeface = TypefaceFactory.impl.createTypeface(context, fontResults, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FileMapping.mapFile(loader.context, fontResult.uri);
                        // Both the mapped font file and the typeface are required. Either one
                        // missing is reported through onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiMetadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock and null-checked, so a callback
                    // cleared during loading receives nothing.
                    synchronized (loader.lock) {
                        CompatBridge loadedCallback = loader.callback;
                        if (loadedCallback != null) {
                            loadedCallback.onLoaded(emojiMetadata);
                        }
                    }
                    // Both outcomes end in cleanUp(). Because this call and onLoaded sit inside
                    // the try, a throw from either lands in the catch. The callback can then get
                    // onFailed after onLoaded, and cleanUp() runs again.
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    failure = th;
                }
                synchronized (loader.lock) {
                    CompatBridge failedCallback = loader.callback;
                    if (failedCallback != null) {
                        failedCallback.onFailed(failure);
                    }
                }
                loader.cleanUp();
                return;
            case 13:
                // 8388611 is Gravity.START. The pane is updated and set to offset 1.0 only while
                // the start drawer is open. A missing drawerPane throws through
                // throwUninitialized.
                PaneDrawerLayout paneDrawer = (PaneDrawerLayout) configPtr;
                View startDrawer = paneDrawer.findDrawerWithGravity(8388611);
                if (startDrawer != null ? SlidingDrawerLayout.isDrawerOpen(startDrawer) : false) {
                    LinearLayout drawerPane = paneDrawer.drawerPane;
                    if (drawerPane != null) {
                        paneDrawer.updatePane(drawerPane, false);
                        LinearLayout drawerPaneAgain = paneDrawer.drawerPane;
                        if (drawerPaneAgain != null) {
                            paneDrawer.setPaneOffset(drawerPaneAgain, 1.0f);
                            return;
                        } else {
                            NullChecks.throwUninitialized("drawerPane");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("drawerPane");
                        throw null;
                    }
                }
                return;
            case 14:
                ((HostFragment) configPtr).childManager.controller.restoreState(((HostFragment) configPtr).savedState);
                ((HostFragment) configPtr).savedState = null;
                return;
            case 15:
                // An empty listener list returns quietly. Any element present throws, built from
                // the iterator.
                Iterator listenerIterator = ((FragmentRecord) configPtr).listeners.iterator();
                if (listenerIterator.hasNext()) {
                    throw ErrorFactory.unexpectedElement(listenerIterator);
                }
                return;
            case 16:
                DrawerActionViewContainer.a((DrawerActionViewContainer) configPtr);
                return;
            case 17:
                ((MotionTask) configPtr).start();
                return;
            case 18:
                View focusView = (View) configPtr;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                focusView.getContext().getSystemService(InputMethodManager.class).showSoftInput(focusView, 1);
                return;
            case 19:
                ProgressAnimator progressAnimator = (ProgressAnimator) configPtr;
                // A null from barRef skips the branch. Otherwise the bar's drawable is started
                // only if it is one of the two animatable types, and any other drawable is left
                // untouched.
                SeslProgressBar seslProgressBar = (SeslProgressBar) progressAnimator.barRef.get();
                if (seslProgressBar != null) {
                    Drawable progressDrawable = seslProgressBar.C;
                    if (progressDrawable instanceof AnimatedVectorDrawable) {
                        ((AnimatedVectorDrawable) progressDrawable).start();
                        return;
                    } else if (progressDrawable instanceof CompatAnimatedDrawable) {
                        ((CompatAnimatedDrawable) progressDrawable).start();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 20:
                StreamHandler.consume((ByteArrayInputStream) configPtr);
                return;
            case 21:
                CompositionDrawable compositionDrawable = (CompositionDrawable) configPtr;
                Semaphore semaphore = compositionDrawable.progressLock;
                RootLayer rootLayer = compositionDrawable.rootLayer;
                if (rootLayer != null) {
                    boolean acquired = false;
                    try {
                        // The semaphore keeps setProgress from overlapping a draw of the same
                        // layer. On interrupt the progress update is skipped and no permit is
                        // released.
                        semaphore.acquire();
                        acquired = true;
                        rootLayer.setProgress(compositionDrawable.animator.animatedValue());
                    } catch (InterruptedException unused2) {
                        Thread.currentThread().interrupt();
                    } finally {
                        if (acquired) {
                            semaphore.release();
                        }
                    }
                }
                return;
            case 22:
                ((CompositionTask) configPtr).notifyResult();
                return;
            case 23:
                NoEntryView noEntryView = (NoEntryView) configPtr;
                LottieAnimationView lottieAnimationView = noEntryView.getLottieAnimationView();
                lottieAnimationView.w.add(UserAction.PLAY_OPTION);
                lottieAnimationView.q.l();
                return;
            case 24:
                ScrollAwareFloatingActionButton scrollAwareFloatingActionButton = (ScrollAwareFloatingActionButton) configPtr;
                if (scrollAwareFloatingActionButton.z == 0) {
                    scrollAwareFloatingActionButton.i(true);
                    return;
                }
                return;
            case 25:
                SettleRunnable settleRunnable = (SettleRunnable) configPtr;
                // isPosted is cleared first, so the settle runnable can be posted again from
                // inside settle().
                settleRunnable.isPosted = false;
                DragHelper dragHelper = ((SideSheetBehavior) settleRunnable.behavior).i;
                // While the drag helper still reports movement, settle is called again with the
                // same target state. Otherwise targetState goes to the behavior's y method only
                // when its h field equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settle(settleRunnable.targetState);
                    return;
                } else if (((SideSheetBehavior) settleRunnable.behavior).h == 2) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                    sideSheetBehavior.y(settleRunnable.targetState);
                    return;
                } else {
                    return;
                }
            case 26:
                ((ClearTextIconDelegate) configPtr).setIconVisible(true);
                return;
            case 27:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) configPtr;
                boolean isPopupShowing = dropdownDelegate.autoComplete.isPopupShowing();
                // popupShowing still holds the previous value while updatePopupState runs. It is
                // overwritten only afterwards.
                dropdownDelegate.updatePopupState(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            default:
                ((TextInputLayout) configPtr).l.requestLayout();
                return;
        }
    }
}
