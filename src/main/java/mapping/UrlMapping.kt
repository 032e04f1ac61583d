package mapping

import model.URL
import provider.ShortUrlProvider
import urldata.SettingsValue

fun SettingsValue.toModel(): URL =
    URL(shortURL, longURL, ShortUrlProvider(shortURLProvider), qr, favorite, title, description, added)

fun URL.toEntity(): SettingsValue =
    SettingsValue(shortURL, longURL, shortURLProvider.name, requireNotNull(qr) { "$shortURL has no QR code" }, favorite, title, description, added)
