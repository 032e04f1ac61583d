/*
 * Drives swipe gestures on list rows for ItemTouchHelper. Swiping toward start or end is allowed
 * only while the adapter's settings are unlocked. Each swipe frame paints a coloured background
 * and icon into a bitmap owned by SeslSwipeListAnimator and draws it over the row.
 * onSelectedChanged records the row and turns drawing on, onChildDrawOver renders while that flag
 * holds, onSwiped turns it off and launches toggleUrlFavorite for the row's URL, and clearView
 * resets the row. The row must already have been recorded by the selection or swipe callback when
 * clearView runs.
 */
package app.swipe;

import swipe.SeslSwipeListAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.listeners.UrlAdapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.net.CacheHelper;

import de.lemke.oneurl.R;
import de.lemke.oneurl.ui.MainActivity;

import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

/**
 * Draws the swipe background, icon and fade for a list row through the SeslSwipeListAnimator, and puts the
 * row back when the swipe ends.
 */
public final class SwipeCallback extends ItemTouchHelper.Callback {
    public final SeslSwipeListAnimator animator;
    public final CacheHelper host;
    /**
     * Taken once from the default locale when the callback is built, so a later locale change is
     * not picked up.
     */
    public final boolean isRtl;
    public boolean wasCleared;
    /**
     * Set when a swipe selects a row and cleared in onSwiped. onChildDrawOver draws nothing while
     * it is false.
     */
    public boolean isActive;
    /**
     * The row being swiped. clearView and onChildDrawOver both require it to be non-null.
     */
    public View foregroundView;

    public SwipeCallback(SeslSwipeListAnimator swipeListAnimator, CacheHelper cacheHelper) {
        this.animator = swipeListAnimator;
        this.host = cacheHelper;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // getLayoutDirectionFromLocale returns View.LAYOUT_DIRECTION_RTL, which is 1, for
        // right-to-left locales.
        this.isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == 1;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewholder");
        Log.d("SemSwipeCallback", "clearView");
        SeslSwipeListAnimator swipeListAnimator = this.animator;
        View view = this.foregroundView;
        // Throws if no row was ever recorded, so clearView relies on onSelectedChanged or onSwiped
        // having run first.
        Intrinsics.checkNotNull(view);
        swipeListAnimator.resetRow(view);
        this.wasCleared = true;
        View view2 = viewHolder.itemView;
        // ItemTouchHelper saves the row's elevation under this tag while the row is lifted. The
        // value is restored and the tag cleared, so the next lift saves a fresh value.
        Object tag = view2.getTag(R.id.item_touch_helper_previous_elevation);
        Float f = tag instanceof Float ? (Float) tag : null;
        if (f != null) {
            float fFloatValue = f.floatValue();
            ViewCompat.setElevation(view2, fFloatValue);
        }
        view2.setTag(R.id.item_touch_helper_previous_elevation, null);
        // Translation is zeroed here because onChildDrawOver leaves the row shifted by the last
        // dX.
        view2.setTranslationX(0.0f);
        view2.setTranslationY(0.0f);
        this.host.getClass();
    }

    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewholder");
        // Throws if the activity's adapter has not been set yet.
        UrlAdapter urlAdapter = ((MainActivity) this.host.getDelegate()).urlAdapter;
        if (urlAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("urlAdapter");
            throw null;
        }
        boolean isLocked = urlAdapter.settings.isLocked;
        if (urlAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("urlAdapter");
            throw null;
        }
        // 16 and 32 are ItemTouchHelper's START and END. Whatever the locale, an unlocked list
        // gives 16 + 32 = 48, and the shift by 8 moves that into the swipe byte, returning 12288.
        // A locked list returns 0, so the row can be neither swiped nor dragged.
        int start = 16;
        boolean isRtl = this.isRtl;
        int flags;
        if (!isLocked) {
            if (isRtl) {
                flags = 32;
            } else {
                flags = 16;
            }
        } else {
            flags = 0;
        }
        return (!isLocked ? flags + (!isRtl ? 32 : start) : flags) << 8;
    }

    @Override
    public final void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(viewHolder, "viewholder");
        Log.d("SemSwipeCallback", "onChildDrawOver");
        if (this.isActive) {
            View view = this.foregroundView;
            Intrinsics.checkNotNull(view);
            SeslSwipeListAnimator swipeListAnimator = this.animator;
            View parent = swipeListAnimator.list;
            Log.i("SeslSwipeListAnimator",
                    "doMoveAction: viewForeground = " + view + " deltaX = " + dX + ", isCurrentlyActive = " + isCurrentlyActive);
            // A zero offset after the finger lifts means the row has settled back, so the row is
            // reset and no frame is drawn.
            if (dX == 0.0f && !isCurrentlyActive) {
                Log.i("SeslSwipeListAnimator", "doMoveAction: #2 return");
                swipeListAnimator.resetRow(view);
                return;
            }
            Log.i("SeslSwipeListAnimator", "doMoveAction: #1 drawRectToBitmapCanvas");
            float ratio = dX / view.getWidth();
            int[] parentLocation = new int[2];
            parent.getLocationInWindow(parentLocation);
            int[] viewLocation = new int[2];
            // Translation is cleared before measuring so the window position is the row's resting
            // place. It is set to dX again further down.
            view.setTranslationX(0.0f);
            view.getLocationInWindow(viewLocation);
            // Makes the row's x relative to the list's left edge, because frameBounds is drawn in
            // the list's coordinates.
            viewLocation[0] -= parentLocation[0];
            int top = SeslSwipeListAnimator.rowTop(view);
            int width = view.getWidth();
            int height = view.getHeight();
            int viewLeft = viewLocation[0];
            int left = view.getPaddingLeft() + viewLeft;
            int right = viewLocation[0] + width - view.getPaddingRight();
            swipeListAnimator.frameBounds = new Rect(left, top, right, top + height);
            // The bitmap is created only when the animator has none, at the current row's size,
            // and is reused after that.
            if (swipeListAnimator.bitmap == null) {
                swipeListAnimator.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Bitmap bitmap = swipeListAnimator.bitmap;
            Canvas bitmapCanvas = new Canvas(bitmap);
            // The bitmap is shared between frames, so CLEAR mode wipes the previous frame first.
            bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float halfWidth = width / 2.0f;
            float absDeltaX = Math.abs(dX);
            // Background alpha grows linearly up to half the width. With width 1000, dX 250 gives
            // 250 / 500 * 255 = 127.5, and any |dX| of 500 or more gives 255.
            float alpha = Math.min(absDeltaX, halfWidth) / halfWidth * 255.0f;
            float lastAlpha = swipeListAnimator.lastAlpha;
            // haptic feedback when the swipe reaches or leaves full opacity
            if (lastAlpha != 255.0f && alpha == 255.0f) {
                view.performHapticFeedback(haptic.SeslHapticFeedback.semGetVibrationIndex(108));
            } else if (lastAlpha == 255.0f && alpha != 255.0f) {
                view.performHapticFeedback(haptic.SeslHapticFeedback.semGetVibrationIndex(109));
            }
            // Saved so the next frame can detect crossing the 255 mark in either direction.
            swipeListAnimator.lastAlpha = alpha;
            // Positive dX is a swipe to the right. It uses the left-to-right icon, paint and
            // colour and places the icon iconMargin from the left edge.
            if (ratio > 0.0f) {
                Drawable leftDrawable = swipeListAnimator.settings.leftToRightIcon;
                Rect iconRect;
                if (leftDrawable != null) {
                    Rect bounds = leftDrawable.getBounds();
                    int iconWidth = bounds.width();
                    int iconHeight = bounds.height();
                    Log.i("SeslSwipeListAnimator", "#1 draw LtoR, d = " + leftDrawable + ", d.getBounds()=" + bounds);
                    int margin = swipeListAnimator.settings.iconMargin;
                    iconRect = new Rect(margin, 0, iconWidth + margin, iconHeight);
                    // Centres the icon vertically: a height of 200 and an icon height of 48 move
                    // it down by 76.
                    iconRect.offset(0, (height - iconHeight) / 2);
                } else {
                    Log.i("SeslSwipeListAnimator", "#2 draw LtoR, d = null");
                    iconRect = new Rect(0, 0, 0, 0);
                }
                int swipeEdge = (int) dX;
                // The strip from 0 to dX is painted fully opaque and the rest of the row at the
                // fading alpha. The last argument is 0 in this branch and 1 in the other.
                swipeListAnimator.drawSwipeBackground(bitmapCanvas, new Rect(0, 0, swipeEdge, height), iconRect, leftDrawable, swipeListAnimator.leftToRightPaint, 255, swipeListAnimator.settings.leftToRightColor, 0);
                swipeListAnimator.drawSwipeBackground(bitmapCanvas, new Rect(swipeEdge, 0, width, height), iconRect, leftDrawable, swipeListAnimator.leftToRightPaint, (int) alpha, swipeListAnimator.settings.leftToRightColor, 0);
            } else if (ratio < 0.0f) {
                Drawable rightDrawable = swipeListAnimator.settings.rightToLeftIcon;
                Rect iconRect;
                if (rightDrawable != null) {
                    Rect bounds = rightDrawable.getBounds();
                    int iconWidth = bounds.width();
                    int iconHeight = bounds.height();
                    // Right-aligns the icon iconMargin in from the row's right edge.
                    int iconRight = width - swipeListAnimator.settings.iconMargin;
                    Log.i("SeslSwipeListAnimator", "#3 draw RtoL, d = " + rightDrawable + ", d.getBounds()=" + bounds);
                    iconRect = new Rect(iconRight - iconWidth, 0, iconRight, iconHeight);
                    iconRect.offset(0, (height - iconHeight) / 2);
                } else {
                    Log.i("SeslSwipeListAnimator", "#4 draw RtoL, d = null");
                    // With no icon, an empty rect at the right edge is passed.
                    iconRect = new Rect(width, 0, width, 0);
                }
                // For a leftward swipe the opaque strip starts |dX| from the right edge: width
                // 1000 and dX -300 give 700.
                int swipeEdge = width - (int) absDeltaX;
                swipeListAnimator.drawSwipeBackground(bitmapCanvas, new Rect(swipeEdge, 0, width, height), iconRect, rightDrawable, swipeListAnimator.rightToLeftPaint, 255, swipeListAnimator.settings.rightToLeftColor, 1);
                swipeListAnimator.drawSwipeBackground(bitmapCanvas, new Rect(0, 0, swipeEdge, height), iconRect, rightDrawable, swipeListAnimator.rightToLeftPaint, (int) alpha, swipeListAnimator.settings.rightToLeftColor, 1);
            }
            // When dX is 0 while the finger is still down, neither branch above runs and only the
            // cleared bitmap is drawn.
            view.setTranslationX(dX);
            float viewHalfWidth = view.getWidth() / 2.0f;
            // The row fades opposite to the background: dX 250 on width 1000 gives alpha 0.5, and
            // from half the width on the row is fully transparent.
            view.setAlpha(Math.min(1.0f - Math.min(Math.abs(dX), viewHalfWidth) / viewHalfWidth, 1.0f));
            BitmapDrawable drawable;
            if (swipeListAnimator.bitmap == null) {
                drawable = null;
            } else {
                Resources resources = parent.getResources();
                Bitmap swipeBitmap = swipeListAnimator.bitmap;
                // A new drawable wraps the shared bitmap each frame and is placed at frameBounds
                // in list coordinates.
                drawable = new BitmapDrawable(resources, swipeBitmap);
                drawable.setBounds(swipeListAnimator.frameBounds);
            }
            swipeListAnimator.lastFrame = drawable;
            if (drawable != null) {
                // Marks that area of the list dirty so it is redrawn.
                parent.invalidate(drawable.getBounds());
                Log.i("SeslSwipeListAnimator", "doMoveAction: draw");
                swipeListAnimator.lastFrame.draw(canvas);
            }
        }
    }

    /** Rows are not dragged. */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** The row being swiped is drawn by onChildDrawOver from now on. */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the swipe state records the row. The later idle call passes a null holder, which
        // leaves foregroundView in place for clearView.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            this.foregroundView = viewHolder.itemView;
            this.isActive = true;
        }
    }

    /**
     * A swipe either way toggles the row's favourite mark (ToggleUrlFavoriteCoroutine's third
     * state); the row stays in the list and is drawn again.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        MainActivity activity = (MainActivity) this.host.getDelegate();
        // The position is NO_POSITION when the holder no longer maps to an adapter item, and then
        // nothing is toggled.
        int position = viewHolder.getBindingAdapterPosition();
        this.foregroundView = viewHolder.itemView;
        // Cleared before the position check, so the released row is no longer painted even when
        // nothing is toggled.
        this.isActive = false;
        if (position == RecyclerView.NO_POSITION) return;
        model.URL url = activity.getUrls().get(position);
        // Runs in the activity's lifecycle scope, so the coroutine is cancelled if the activity is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> app.listeners.ToggleUrlFavoriteCoroutineKt.toggleUrlFavorite(activity, url, 2, continuation));
        // launch returns without waiting for the coroutine to complete, so this rebind is
        // requested at once.
        activity.urlAdapter.notifyItemChanged(position);
    }
}
