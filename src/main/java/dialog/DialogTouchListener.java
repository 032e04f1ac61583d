package dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * Forwards touches that land outside the dialog's content pane to the dialog as outside touches;
 * touches inside are left to the root view.
 */
@SuppressLint("ClickableViewAccessibility") public final class DialogTouchListener implements View.OnTouchListener {

   public final Dialog dialog;
   public final int insetTop;
   public final int insetLeft;
   public final int touchSlop;

   public DialogTouchListener(Dialog input, @NonNull Rect inputInsets) {
      dialog = input;
      insetLeft = inputInsets.left;
      insetTop = inputInsets.top;
      touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
   }

   @Override public boolean onTouch(@NonNull View root, @NonNull MotionEvent event) {
      // Handle the event if the x/y coordinates are 'outside' the content pane.
      final View pane = root.findViewById(android.R.id.content);
      // Pane bounds are relative to its parent, so the insets are added to compare them with event
      // coordinates, which are relative to root.
      final float x = insetLeft + pane.getLeft(), r = x + pane.getWidth(), y = insetTop + pane.getTop(),
         b = y + pane.getHeight();
      if (!new RectF(x, y, r, b).contains(event.getX(), event.getY())) {
         // Forward a copy of the event to the dialog as an outside touch.
         final MotionEvent e = MotionEvent.obtain(event);
         // Only ACTION_UP becomes ACTION_OUTSIDE; other actions keep their own.
         if (event.getAction() == MotionEvent.ACTION_UP) e.setAction(MotionEvent.ACTION_OUTSIDE);
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before API 28, send a down event placed just beyond the window touch slop.
            e.setAction(MotionEvent.ACTION_DOWN);
            // The window's out-of-bounds check allows the slop, so one pixel more is needed for
            // the down event to count as outside.
            e.setLocation(-touchSlop - 1, -touchSlop - 1);
         }
         root.performClick();
         // Returns whether the dialog consumed the copy; inside touches always return false.
         return dialog.onTouchEvent(e);
      }
      return false;
   }
}
