package app.model2

import provider.ShortUrlProvider

/** The shortening providers the app offers (the providers job fills in their services). */
object ProviderInfoCatalog {
    /** Used when no provider is chosen or the chosen one is not offered. */
    val defaultProvider = ShortUrlProvider("da.gd")

    val providers: List<ShortUrlProvider> = listOf(
        defaultProvider,
        ShortUrlProvider("gg.gg"),
        ShortUrlProvider("t.ly"),
        ShortUrlProvider("kurzelinks.de"),
        ShortUrlProvider("ogy.de"),
        ShortUrlProvider("t1p.de"),
        ShortUrlProvider("0cn.de"),
    )
}
