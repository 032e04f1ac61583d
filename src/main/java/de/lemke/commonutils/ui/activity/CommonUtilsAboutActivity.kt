package de.lemke.commonutils.ui.activity

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation

class CommonUtilsAboutActivity : AppCompatActivity() {
    // members used by SuspendLambdaTask
    /** A debuggable build counts as a dev build (its version is shown with " (dev)"). */
    fun isDevBuild(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        /** The app's version name, cached once loaded (blank until then). */
        @JvmField
        var K: String = ""

        /** Loads the version name. */
        @JvmField
        val L = VersionLoader()
    }

    /** Reads the installed version name and caches it in [K]. */
    class VersionLoader {
        /** A suspend call that never suspends: returns the version name at once. */
        fun load(context: Context, completion: Continuation<Any?>): Any? {
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            K = version
            return version
        }
    }
}
