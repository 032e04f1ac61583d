package app.settings

import android.content.Context
import android.content.SharedPreferences

/** Settings of the commonutils screens, kept in the app's SharedPreferences; [init] must run first. */
class CommonUtilsSettings {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("commonutils_settings", Context.MODE_PRIVATE)
    }

    /** The version of the terms of service the user accepted; 0 when none was accepted. */
    var acceptedTosVersion: Int
        get() = preferences.getInt("acceptedTosVersion", 0)
        set(value) = preferences.edit().putInt("acceptedTosVersion", value).apply()
}

val commonUtilsSettings = CommonUtilsSettings()
