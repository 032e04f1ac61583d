/*
 * Updates a ScrollAwareFloatingActionButton's C direction field from scroll events, and calls its
 * m with 1500 each time it does.
 */
package app.ui;

import app.dispatch.c2_2;

import androidx.recyclerview.widget.RecyclerView;

import dev.oneuiproject.oneui.widget.ScrollAwareFloatingActionButton;

public final class FabScrollListener extends c2_2 {
    public final ScrollAwareFloatingActionButton button;

    public FabScrollListener(ScrollAwareFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        // State 0 is the only state acted on; any other state leaves the button alone.
        if (newState == 0) {
            ScrollDirection direction = ScrollDirection.IDLE;
            button.C = direction;
            button.m(1500L);
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Movement within 4 either way is ignored: dy 5 sets SCROLLING_UP, dy -5 sets
        // SCROLLING_DOWN and dy 3 changes nothing.
        if (((float) dy) > 4.0f) {
            button.C = ScrollDirection.SCROLLING_UP;
            button.m(1500L);
        } else if (dy < -4.0f) {
            button.C = ScrollDirection.SCROLLING_DOWN;
            button.m(1500L);
        }
    }
}
