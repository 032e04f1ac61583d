package app.ui;

/**
 * Scrolling direction for scroll aware widgets
 */
public enum ScrollDirection {
    /**
     * States that a scroll-aware widget tracks between scrolls.
     */
    SCROLLING_UP,
    SCROLLING_DOWN,
    IDLE;

    ScrollDirection() {
    }
}
