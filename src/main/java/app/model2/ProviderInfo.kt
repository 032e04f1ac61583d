package app.model2

import provider.ShortUrlProvider

/** The shortening provider the user has chosen; null when none has been chosen yet. */
class ProviderInfo(val provider: ShortUrlProvider?)
