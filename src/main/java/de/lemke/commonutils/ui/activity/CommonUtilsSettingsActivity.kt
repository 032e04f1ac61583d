/*
 * Hosts the settings preference screen and wires each preference to its handler. The activity only
 * adds the fragment; the fragment inflates the preference XML, attaches listeners by key, reveals
 * the update entry from the store's update check, and keeps the save location in the commonutils
 * settings instead of shared preferences. deleteAppData runs the database and settings wipes on
 * the IO dispatcher, then calls AppDataUtils and closes every activity of the task.
 */
package de.lemke.commonutils.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.edit
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.about.AppUpdates
import app.datastore.StoreCallbackHandler
import app.di.OneUrlApp
import app.listeners.CallbackAdapter
import app.model.SaveLocation
import app.request.PreferenceClickListener
import app.request.SettingsClickListener
import app.request.SettingsPreferenceListener
import app.settings.clear
import app.settings.commonUtilsSettings
import de.lemke.oneurl.R
import de.lemke.oneurl.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.AppDataUtils
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's settings: language, QR save location, terms, privacy, store page and update, deleting the app data. */
class CommonUtilsSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the fragment itself; adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsHost()).commit()
        }
    }

    /** The settings screen's fragment. */
    class SettingsHost : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.commonutils_preferences, rootKey)
            // Each !! fails at once if the XML lacks that key, so renaming a key in
            // commonutils_preferences needs the same change here.
            findPreference<Preference>("language")!!.onPreferenceClickListener = SettingsPreferenceListener(this, 0)
            findPreference<Preference>("tos")!!.onPreferenceClickListener = SettingsPreferenceListener(this, 1)
            findPreference<Preference>("privacy")!!.onPreferenceClickListener = PreferenceClickListener(this, 1)
            findPreference<Preference>("delete_app_data")!!.onPreferenceClickListener = PreferenceClickListener(this, 0)
            // Shared by the store and update entries; returning true marks the click as handled.
            val openStorePage = Preference.OnPreferenceClickListener { SettingsClickListener(this, 1).onClick(listView); true }
            findPreference<Preference>("play_store")!!.onPreferenceClickListener = openStorePage
            // Shown only when the store has a newer version.
            val update = findPreference<Preference>("update")!!
            // Hidden first, so it stays hidden when the update check fails or never answers.
            update.isVisible = false
            update.onPreferenceClickListener = openStorePage
            AppUpdates.manager(requireContext()).appUpdateInfo
                .addOnSuccessListener(CallbackAdapter(12, StoreCallbackHandler(18, { update.isVisible = true })))
            // The save location is the one URLActivity reads: the commonutils settings' saveLocation.
            findPreference<ListPreference>("save_location")!!.apply {
                // Not persistent, so the preference writes nothing to shared preferences; the
                // value lives only in commonUtilsSettings.
                isPersistent = false
                entries = resources.getStringArray(R.array.commonutils_save_locations)
                // Entry values are the enum names in declaration order, so the labels in
                // commonutils_save_locations line up with them only when listed in the same order
                // as SaveLocation.entries.
                entryValues = SaveLocation.entries.map { it.name }.toTypedArray()
                value = commonUtilsSettings.saveLocation.name
                summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
                // Returning true lets the ListPreference keep the new value and refresh its
                // summary.
                setOnPreferenceChangeListener { _, newValue ->
                    commonUtilsSettings.saveLocation = SaveLocation.fromString(newValue as String)
                    true
                }
            }
        }

        /**
         * Started by the delete dialog's button (app.listeners.ClickDispatcher kind 1): empties the
         * links and both settings stores, then asks the system to delete the rest and closes the app.
         */
        suspend fun deleteAppData() {
            val app = requireContext().applicationContext as OneUrlApp
            // Clearing the tables and editing the DataStore do disk work, so they run on the IO
            // dispatcher; deleteAppData waits for all three before the final steps.
            withContext(Dispatchers.IO) {
                (app.singletonComponent.databaseProvider.get() as AppDatabase).clearAllTables()
                @Suppress("UNCHECKED_CAST")
                (app.singletonComponent.dataStoreProvider.get() as DataStore<Preferences>).edit { it.clear() }
                commonUtilsSettings.clear(app)
            }
            AppDataUtils.deleteAppData(app)
            requireActivity().finishAffinity()
        }
    }
}
