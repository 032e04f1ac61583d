// Stand-in for SESL's SeslSwipeListAnimator (not served): called members only.
package swipe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Draws the coloured background and icon behind a row being swiped (SwipeCallback.onChildDrawOver). */
public class SeslSwipeListAnimator {
    /** What is drawn on each side. */
    public static class Settings {
        /** Icon of a left-to-right and of a right-to-left swipe; may be null. */
        public Drawable leftToRightIcon;
        public Drawable rightToLeftIcon;
        /** Background colour of a left-to-right and of a right-to-left swipe. */
        public int leftToRightColor;
        public int rightToLeftColor;
        /** Icon margin from the row's edge, in px. */
        public int iconMargin;
    }

    /** The list the rows belong to. */
    public final View list;
    public final Settings settings = new Settings();
    /** Paints of the left-to-right and right-to-left background. */
    public final Paint leftToRightPaint = new Paint();
    public final Paint rightToLeftPaint = new Paint();
    /** The drawable of the last frame, its bitmap and bounds, and the last alpha. */
    public BitmapDrawable lastFrame;
    public Bitmap bitmap;
    public Rect frameBounds;
    public float lastAlpha;

    public SeslSwipeListAnimator(View list, int leftToRightColor, int rightToLeftColor, Drawable leftToRightIcon, Drawable rightToLeftIcon) {
        this.list = list;
        settings.leftToRightColor = leftToRightColor;
        settings.rightToLeftColor = rightToLeftColor;
        settings.leftToRightIcon = leftToRightIcon;
        settings.rightToLeftIcon = rightToLeftIcon;
        settings.iconMargin = (int) (24 * list.getResources().getDisplayMetrics().density);
    }

    /** The row's top relative to the list. */
    public static int rowTop(View row) {
        return row.getTop();
    }

    /** Puts the row back as it was and forgets the last frame. */
    public void resetRow(View row) {
        row.setTranslationX(0f);
        row.setAlpha(1f);
        bitmap = null;
        lastFrame = null;
        frameBounds = null;
        lastAlpha = 0f;
    }

    /** Fills rect with color at alpha, then draws the icon into iconRect. */
    public void drawSwipeBackground(Canvas canvas, Rect rect, Rect iconRect, Drawable icon, Paint paint, int alpha, int color, int side) {
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.drawRect(rect, paint);
        if (icon != null) {
            icon.setBounds(iconRect);
            icon.draw(canvas);
        }
    }
}
