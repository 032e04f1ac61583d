/*
 * Holds one shortened link with its target, provider, optional QR bitmap, favorite flag, title,
 * description and time added, plus helpers that format that time, pull out the host and derive a
 * numeric key. Identity rests on shortURL alone: equals and hashCode compare nothing else, and
 * getKey widens that same hash to Long.
 */
package model

import android.graphics.Bitmap
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import provider.ShortUrlProvider

data class URL(
        val shortURL: String,

        val longURL: String,

        val shortURLProvider: ShortUrlProvider,

        val qr: Bitmap?,

        val favorite: Boolean,

        val title: String,

        val description: String,

        val added: ZonedDateTime
) {
    fun formatAdded(): String {
        val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
        return added.format(formatter)
    }

    fun getDomain(): String {
        // Trailing slashes are ignored before splitting at '/'.
        val tmp = shortURL.trimEnd('/')
        val afterSlash = tmp.substringAfter("//", tmp)
        val slashIndex = afterSlash.indexOf('/')
        if (slashIndex == -1) return afterSlash
        return afterSlash.substring(0, slashIndex)
    }

    fun getKey(): Long {
        // Distinct short URLs with colliding string hashes get the same key.
        val res = shortURL.hashCode().toLong()
        return res
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as URL

        if (shortURL != other.shortURL) return false

        return true
    }

    override fun hashCode(): Int {
        return shortURL.hashCode()
    }
}
