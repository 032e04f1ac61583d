package shortener;

/** Told when the URLhaus check gives no verdict (not listed, no reply, unreadable reply): go on. */
public interface UrlhausCheckCallback {
    /**
     * Takes no argument: the caller only learns that shortening may go on.
     */
    void onSkipped();
}
