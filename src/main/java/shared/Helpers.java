package shared;

/** State shared by the app's click handlers. */
public final class Helpers {
    /** Time (System.currentTimeMillis) of the last click a throttled handler let through. */
    public static long lastClickTime;

    /**
     * Not instantiable. lastClickTime is one static shared by all handlers and is 0 until the
     * first click is recorded.
     */
    private Helpers() {
    }
}
