package provider;

/**
 * The provider object of a JSON-API service whose errors RequestCallback kind 3 reads (HTTP 503
 * reports the service itself as failing). The service's requests are not in the tree.
 */
public class ServiceErrorInfo extends ShortUrlProvider {
    /**
     * This keeps the base shorten(), which throws UnsupportedOperationException.
     */
    public ServiceErrorInfo(String name) {
        super(name);
    }
}
