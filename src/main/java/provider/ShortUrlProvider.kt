package provider

import android.content.Context
import app.listeners.SuccessCallback
import de.lemke.oneurl.R
import com.android.volley.Request

/**
 * A link-shortening service, known by its [name] (the value stored in the url table's
 * shortURLProvider column). The services of this package (the *Service classes and
 * TlyVariant) extend it; a provider read back from the database by name alone is a plain
 * instance and equals the service of the same name.
 */
open class ShortUrlProvider(open val name: String) {
    /** For services that give their name by overriding [name]. */
    protected constructor() : this("")

    /** The service's home page. */
    open val baseUrl: String get() = "https://$name"

    /** False for services that no longer shorten links. */
    open fun isAvailable(): Boolean = true

    /**
     * Builds the request that shortens [longURL] (under [alias] where the service takes one);
     * the caller adds it to app.network.Requests. The short URL goes to [listener], a
     * shortener.ShortenError to [errorCallback].
     */
    open fun shorten(listener: SuccessCallback, errorCallback: Function1<Any?, Unit>, context: Context,
                     longURL: String, alias: String): Request<*> =
        throw UnsupportedOperationException("$name: unknown provider")

    /** The line under the name in the provider info sheet: the service's home page. */
    open val subtitle: String get() = baseUrl

    /** The service's privacy policy page, where it has one. */
    open val privacyUrl: String? get() = null

    /** The service's terms of use page, where it has one. */
    open val termsUrl: String? get() = null

    /** The page the info sheet's "more information" opens. */
    open val moreInfoUrl: String get() = baseUrl

    /** The service's labelled links, shown as icons in the provider list (at most four) and in the info sheet. */
    open fun getIcons(context: Context): List<ProviderInfoAction> =
        listOf(ProviderInfoAction(R.drawable.ic_provider_home, context.getString(R.string.provider_home_page), baseUrl))

    /**
     * Only the name counts, so a provider rebuilt from the database equals the catalog service of
     * that name. This holds for subclasses too.
     */
    override fun equals(other: Any?): Boolean = other is ShortUrlProvider && other.name == name

    /**
     * This hashes the name alone to stay consistent with equals. Keys in hash maps or sets then
     * match across plain instances and services.
     */
    override fun hashCode(): Int = name.hashCode()

    /**
     * The name alone, the same string that the url table stores.
     */
    override fun toString(): String = name

    /**
     * Builds the request that asks the service how often [shortURL] was opened; the count, or null when
     * the service gives none, goes to [callback]. Null for services whose API has no such request.
     */
    open fun visitCount(context: Context, shortURL: String, callback: Function1<Int?, Unit>): Request<*>? = null
}
