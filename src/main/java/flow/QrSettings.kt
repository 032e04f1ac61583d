package flow

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The user settings kept in the Preferences DataStore. So far only the saved text fields, by index:
 * 0 AddURL's long URL, 1 and 2 AddURL's other text fields, 3 GenerateQRCode's text (stored under
 * the keys "savedText0" .. "savedText3"; a missing key reads as null).
 */
data class QrSettings(val texts: List<String?>) {

    /** A copy with text [index] set to [value]. */
    fun withText(index: Int, value: String?): QrSettings = copy(texts = texts.toMutableList().also { it[index] = value })

    /** Stores these settings into [preferences]. */
    fun writeTo(preferences: MutablePreferences) {
        TEXT_KEYS.forEachIndexed { index, key ->
            val text = texts[index]
            if (text == null) preferences.remove(key) else preferences[key] = text
        }
    }

    companion object {
        private val TEXT_KEYS = List(4) { stringPreferencesKey("savedText$it") }

        @JvmStatic
        fun from(preferences: Preferences): QrSettings = QrSettings(TEXT_KEYS.map { preferences[it] })
    }
}
