package listeners;

/** Told when URLhaus lists the link: the message to show and the reference links, if any. */
public interface UrlhausResultListener {
    /**
     * A single method, so Java and Kotlin callers can pass a lambda.
     */
    void onBlacklisted(String message, String urlhausLink, String virustotalLink);
}
