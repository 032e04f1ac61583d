/*
 * Scroll listener whose kind picks the behaviour. For kind 0 it recomputes a FastScrollbar's need
 * for bars and its thumb geometry after every scroll. It reads offsets and ranges from the
 * RecyclerView, decides per axis whether a bar is needed, stores the thumb center and length, and
 * moves the holder to state 1 or 0.
 */
package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollSyncListener extends ScrollListener {
    public final int kind;
    public final Object target;

    public ScrollSyncListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        switch (kind) {
        }

    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        switch (kind) {
            case 0:
                FastScrollbar holder = (FastScrollbar) target;
                int h = recyclerView.computeHorizontalScrollOffset();
                int v = recyclerView.computeVerticalScrollOffset();
                int threshold = holder.scrollbarMinimumRange;
                int maxY = holder.recyclerView.computeVerticalScrollRange();
                int boxY = holder.recyclerViewHeight;
                // A bar is needed only when content range exceeds the viewport and the viewport
                // reaches scrollbarMinimumRange; e.g. range 2000, height 500 and minimum 100 give
                // true.
                holder.needVerticalScrollbar = maxY - boxY > 0 && boxY >= threshold;
                int maxX = holder.recyclerView.computeHorizontalScrollRange();
                int boxX = holder.recyclerViewWidth;
                boolean Xscrollable = (maxX - boxX) > 0 && boxX >= threshold;
                holder.needHorizontalScrollbar = Xscrollable;
                boolean m = holder.needVerticalScrollbar;
                if (m || Xscrollable) {
                    if (m) {
                        float boxYOffset = (float) boxY;
                        // Thumb position and length scale by viewport over range; e.g. offset 750,
                        // height 500, range 2000 give center (750+250)×500/2000 = 250 and length
                        // min(500, 125) = 125.
                        holder.verticalThumbCenterY = (int) (((v + boxYOffset / 2.0f) * boxYOffset) / maxY);
                        holder.verticalThumbHeight = Math.min(boxY, (boxY * boxY) / maxY);
                    }
                    if (Xscrollable) {
                        float boxXOffset = (float) boxX;
                        holder.horizontalThumbCenterX = (int) (((h + boxXOffset / 2.0f) * boxXOffset) / maxX);
                        holder.horizontalThumbWidth = Math.min(boxX, (boxX * boxX) / maxX);
                    }
                    // Only states 0 and 1 are moved to 1, so any other state is left alone.
                    int i = holder.state;
                    if (i == 0 || i == 1) {
                        holder.setState(1);
                    }
                } else if (holder.state != 0) {
                    // With neither axis scrollable, a non-zero state drops back to 0.
                    holder.setState(0);
                }
        }
    }
}
