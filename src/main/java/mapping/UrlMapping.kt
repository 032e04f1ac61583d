/*
 * Converts between stored URLDb rows and model.URL, rebuilding the provider from the name kept in
 * the row.
 */
package mapping

import model.URL
import provider.ShortUrlProvider
import urldata.URLDb

fun URLDb.toModel(): URL =
    URL(shortURL, longURL, ShortUrlProvider(shortURLProvider), qr, favorite, title, description, added)

/**
 * Throws when the link has no QR code, so a URL is only stored once qr is set.
 */
fun URL.toEntity(): URLDb =
    URLDb(shortURL, longURL, shortURLProvider.name, requireNotNull(qr) { "$shortURL has no QR code" }, favorite, title, description, added)
