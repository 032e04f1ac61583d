/*
 * Builds a new helper for one ScrollAwareFloatingActionButton on each a() call, choosing it by the
 * kind set at construction.
 */
package app.ui;

import app.datastore.j_2;

import dev.oneuiproject.oneui.widget.ScrollAwareFloatingActionButton;

public final class FabVisibilityProvider implements kb.a_2 {
    public final int kind;
    public final ScrollAwareFloatingActionButton button;

    public FabVisibilityProvider(ScrollAwareFloatingActionButton button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        ScrollAwareFloatingActionButton scrollAwareFab = this.button;
        switch (kind) {
            case 0:
                {
                    return new j_2(21, scrollAwareFab);
                }
            // Any kind other than 0, such as 1 or -1, yields a fresh FabScrollListener for the
            // same button.
            default:
                {
                    return new FabScrollListener(scrollAwareFab);
                }
        }
    }
}
