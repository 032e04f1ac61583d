// Stand-in for SESL's SeslSwipeListAnimator (app.dispatch.d3, not served): called members only.
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Draws the coloured background and icon behind a row being swiped (SwipeCallback.onChildDrawOver). */
public class d3 {
    /** What is drawn on each side. */
    public static class Settings {
        /** Icon of a left-to-right swipe (a) and of a right-to-left swipe (b); may be null. */
        public Drawable a;
        public Drawable b;
        /** Background colour of a left-to-right swipe (c) and of a right-to-left swipe (d). */
        public int c;
        public int d;
        /** Icon margin from the row's edge, in px. */
        public int g;
    }

    /** The list the rows belong to. */
    public final View h;
    public final Settings j = new Settings();
    /** Paints of the left-to-right (d) and right-to-left (e) background. */
    public final Paint d = new Paint();
    public final Paint e = new Paint();
    /** The drawable of the last frame, its bitmap and bounds, and the last alpha. */
    public BitmapDrawable g;
    public Bitmap i;
    public Rect k;
    public float m;

    public d3(View list, int leftToRightColor, int rightToLeftColor, Drawable leftToRightIcon, Drawable rightToLeftIcon) {
        h = list;
        j.c = leftToRightColor;
        j.d = rightToLeftColor;
        j.a = leftToRightIcon;
        j.b = rightToLeftIcon;
        j.g = (int) (24 * list.getResources().getDisplayMetrics().density);
    }

    /** The row's top relative to the list. */
    public static int a(View row) {
        return row.getTop();
    }

    /** Puts the row back as it was and forgets the last frame. */
    public void b(View row) {
        row.setTranslationX(0f);
        row.setAlpha(1f);
        i = null;
        g = null;
        k = null;
        m = 0f;
    }

    /** Fills rect with color at alpha, then draws the icon into iconRect. */
    public void c(Canvas canvas, Rect rect, Rect iconRect, Drawable icon, Paint paint, int alpha, int color, int side) {
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawRect(rect, paint);
        if (icon != null) {
            icon.setBounds(iconRect);
            icon.draw(canvas);
        }
    }
}
