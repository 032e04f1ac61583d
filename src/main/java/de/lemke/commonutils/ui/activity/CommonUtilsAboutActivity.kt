package de.lemke.commonutils.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bindings.AboutBinding
import kotlin.coroutines.Continuation

class CommonUtilsAboutActivity : AppCompatActivity() {
    // members used by ClickDispatcher
    lateinit var binding: AboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Opens the app's page in the Play Store app, or on the web without it. */
    fun startPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /** Checks the Play Store for a newer version; the check (Play app-update flow) is a later job. */
    fun checkForUpdate() {
    }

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
