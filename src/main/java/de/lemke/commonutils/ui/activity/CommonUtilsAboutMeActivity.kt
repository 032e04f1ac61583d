package de.lemke.commonutils.ui.activity

import androidx.appcompat.app.AppCompatActivity
import app.datastore.MappingFunction

class CommonUtilsAboutMeActivity : AppCompatActivity() {
    // members used by MappingFunction
    companion object {
        /** A callback taking the activity (AboutMeClickListener's case 4 runs it); it does nothing. */
        @JvmField val N = MappingFunction(18)
    }
}
