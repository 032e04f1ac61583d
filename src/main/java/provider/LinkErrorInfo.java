package provider;

/**
 * The provider object of a JSON-API service whose errors RequestCallback kind 2 reads (HTTP 444
 * reports the service itself as failing). The service's requests are not in the tree.
 */
public class LinkErrorInfo extends ShortUrlProvider {
    /**
     * This keeps the base shorten(), which throws UnsupportedOperationException.
     */
    public LinkErrorInfo(String name) {
        super(name);
    }
}
