package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.model.SaveLocation

/** Settings of the commonutils screens, kept in the app's SharedPreferences; [init] must run first. */
class CommonUtilsSettings {
    /**
     * Any read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("commonutils_settings", Context.MODE_PRIVATE)
    }

    /** The version of the terms of service the user accepted; 0 when none was accepted. */
    var acceptedTosVersion: Int
        get() = preferences.getInt("acceptedTosVersion", 0)
        set(value) = preferences.edit().putInt("acceptedTosVersion", value).apply()

    /** Where QR codes are saved. */
    var saveLocation: SaveLocation
        get() = SaveLocation.fromString(preferences.getString("saveLocation", null))
        set(value) = preferences.edit().putString("saveLocation", value.name).apply()
}

/**
 * One shared instance; every caller still depends on init having run.
 */
val commonUtilsSettings = CommonUtilsSettings()

/** Forgets every commonutils setting (the accepted terms too). */
fun CommonUtilsSettings.clear(context: Context) {
    // Opens the file itself, so it works before init; commit() writes before returning, unlike the
    // setters' apply().
    context.applicationContext.getSharedPreferences("commonutils_settings", Context.MODE_PRIVATE).edit().clear().commit()
}
