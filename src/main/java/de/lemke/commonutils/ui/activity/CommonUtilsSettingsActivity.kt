package de.lemke.commonutils.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

class CommonUtilsSettingsActivity : AppCompatActivity() {
    // members used by ClickDispatcher
    /** The settings screen's fragment; its preferences are a later job. */
    class SettingsHost : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        }

        /** Started by a settings dialog button (app.listeners.ClickDispatcher kind 1); what it runs is a later job. */
        suspend fun checkForUpdate() {
        }
    }
}
