package flow

import android.graphics.Color
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import provider.ProviderInfoCatalog
import provider.ShortUrlProvider

/**
 * The user settings kept in the Preferences DataStore, in the order of their copy mask bits:
 * the selected provider, the four saved texts (AddURL's long URL, alias and description, the QR
 * generator's text), the recent QR colours (first = current, most recent first), the QR size, the
 * four QR options and the main list's favourites filter.
 */
data class UserSettings(
    val selectedShortURLProvider: ShortUrlProvider = ProviderInfoCatalog.defaultProvider,
    val addURLLongURL: String? = null,
    val addURLAlias: String? = null,
    val addURLDescription: String? = null,
    val url: String? = null,
    val recentForegroundColors: List<Int> = listOf(Color.BLACK),
    val recentBackgroundColors: List<Int> = listOf(Color.WHITE),
    val qrSize: Int = DEFAULT_QR_SIZE,
    val optionA: Boolean = false,
    val optionB: Boolean = false,
    val optionC: Boolean = false,
    val optionD: Boolean = false,
    val filterFavorite: Boolean = false,
) {
    /** The saved texts by index: 0..2 AddURL's fields, 3 the QR generator's text. */
    val texts: List<String?> get() = listOf(addURLLongURL, addURLAlias, addURLDescription, url)

    /** A copy with text [index] set to [value]. */
    fun withText(index: Int, value: String?): UserSettings = when (index) {
        // Index 3 and every other value, such as 7, set the QR generator's text.
        0 -> copy(addURLLongURL = value)
        1 -> copy(addURLAlias = value)
        2 -> copy(addURLDescription = value)
        else -> copy(url = value)
    }

    /** Stores these settings into [preferences]. */
    fun writeTo(preferences: MutablePreferences) {
        // Only the name is stored. from() looks it up again and falls back to the default
        // provider.
        preferences[PROVIDER] = selectedShortURLProvider.name
        TEXT_KEYS.forEachIndexed { index, key ->
            val text = texts[index]
            // A null text removes its key, so from() reads it back as null, not as an empty
            // string.
            if (text == null) preferences.remove(key) else preferences[key] = text
        }
        // Stored as comma-separated ints, e.g. [BLACK, WHITE] as "-16777216,-1".
        preferences[FOREGROUND_COLORS] = recentForegroundColors.joinToString(",")
        preferences[BACKGROUND_COLORS] = recentBackgroundColors.joinToString(",")
        preferences[QR_SIZE] = qrSize
        // zip pairs entries by position, so this list must follow the order of OPTION_KEYS.
        OPTION_KEYS.zip(listOf(optionA, optionB, optionC, optionD, filterFavorite)).forEach { (key, value) -> preferences[key] = value }
    }

    companion object {
        const val DEFAULT_QR_SIZE = 512
        private val PROVIDER = stringPreferencesKey("selectedShortURLProvider")
        private val TEXT_KEYS = List(4) { stringPreferencesKey("savedText$it") }
        private val FOREGROUND_COLORS = stringPreferencesKey("recentForegroundColors")
        private val BACKGROUND_COLORS = stringPreferencesKey("recentBackgroundColors")
        private val QR_SIZE = intPreferencesKey("qrSize")
        private val OPTION_KEYS = listOf("optionA", "optionB", "optionC", "optionD", "filterFavorite").map(::booleanPreferencesKey)

        /**
         * Unparsable parts are dropped, and an empty result gives just the default: "1,x,3" reads
         * as [1, 3], and "" as [default].
         */
        private fun colors(stored: String?, default: Int): List<Int> =
            stored?.split(",")?.mapNotNull(String::toIntOrNull)?.takeIf { it.isNotEmpty() } ?: listOf(default)

        @JvmStatic
        fun from(preferences: Preferences): UserSettings {
            // A missing option reads as false, the field default.
            val options = OPTION_KEYS.map { preferences[it] ?: false }
            return UserSettings(
                preferences[PROVIDER]?.let(ProviderInfoCatalog::findProvider) ?: ProviderInfoCatalog.defaultProvider,
                preferences[TEXT_KEYS[0]], preferences[TEXT_KEYS[1]], preferences[TEXT_KEYS[2]], preferences[TEXT_KEYS[3]],
                colors(preferences[FOREGROUND_COLORS], Color.BLACK), colors(preferences[BACKGROUND_COLORS], Color.WHITE),
                preferences[QR_SIZE] ?: DEFAULT_QR_SIZE, options[0], options[1], options[2], options[3], options[4],
            )
        }

        /**
         * The copy that Java callers make: bit i of [mask] set keeps field i of [settings], clear
         * takes the given value (fields in declaration order).
         */
        @JvmStatic
        fun copy(
            settings: UserSettings, provider: ShortUrlProvider?, addURLLongURL: String?, addURLAlias: String?,
            addURLDescription: String?, url: String?, recentForegroundColors: List<Int>?, recentBackgroundColors: List<Int>?,
            qrSize: Int, optionA: Boolean, optionB: Boolean, optionC: Boolean, optionD: Boolean, filterFavorite: Boolean, mask: Int,
        ): UserSettings {
            // E.g. mask 4097 (bits 0 and 12) keeps the provider and filterFavorite and takes every
            // other field from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // When bit 0, 5 or 6 is clear, the matching argument must not be null, or !! throws.
            return UserSettings(
                if (keep(0)) settings.selectedShortURLProvider else provider!!,
                if (keep(1)) settings.addURLLongURL else addURLLongURL,
                if (keep(2)) settings.addURLAlias else addURLAlias,
                if (keep(3)) settings.addURLDescription else addURLDescription,
                if (keep(4)) settings.url else url,
                if (keep(5)) settings.recentForegroundColors else recentForegroundColors!!,
                if (keep(6)) settings.recentBackgroundColors else recentBackgroundColors!!,
                if (keep(7)) settings.qrSize else qrSize,
                if (keep(8)) settings.optionA else optionA,
                if (keep(9)) settings.optionB else optionB,
                if (keep(10)) settings.optionC else optionC,
                if (keep(11)) settings.optionD else optionD,
                if (keep(12)) settings.filterFavorite else filterFavorite,
            )
        }
    }
}
