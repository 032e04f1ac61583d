package de.lemke.commonutils.ui.activity

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.about.AboutClickListener
import app.about.AppUpdateListener
import app.about.AppUpdates
import app.datastore.ActivityCollector
import app.listeners.CallbackAdapter
import app.listeners.ClickDispatcher
import de.lemke.commonutils.databinding.ActivityAboutBinding
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import store.StoreUtils
import kotlin.coroutines.Continuation

/** About the app: name and version, the update check, the store page and the open-source licences. */
class CommonUtilsAboutActivity : AppCompatActivity() {
    lateinit var binding: ActivityAboutBinding

    /** The last answer of the update check (AppUpdateListener stores it). */
    @JvmField var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Lazy, so the manager is created on first use, after the activity exists.
     */
    private val appUpdateManager by lazy { AppUpdates.manager(this) }

    /** The result of the in-app update flow, only logged. */
    private val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        Log.d("InAppUpdate", "Update flow ended with result ${it.resultCode}")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The unchecked cast lets ActivityCollector run as the block; lifecycleScope cancels it
        // when the activity is destroyed.
        lifecycleScope.launch(block = ActivityCollector(this, binding.versionText, null, 7) as suspend CoroutineScope.() -> Unit)
        binding.updateButton.setOnClickListener(ClickDispatcher(10, binding.appInfoLayout, this))
        binding.playStoreButton.setOnClickListener(AboutClickListener(this, 0))
        binding.licencesButton.setOnClickListener(AboutClickListener(this, 1))
        // Runs on every creation, including after a configuration change.
        checkForUpdate()
    }

    override fun onResume() {
        super.onResume()
        // An update the store started and that is still running is resumed.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(CallbackAdapter(8, AppUpdateListener(this, 0)))
    }

    /** Opens the app's page in the Play Store app, or on the web without it. */
    fun startPlayStore() {
        StoreUtils.openAppStorePage(this, packageName)
    }

    /** Asks the store whether a newer version exists; the answer sets the update status. */
    fun checkForUpdate() {
        // Loading is shown first; the listeners run later, when the query answers.
        binding.appInfoLayout.setUpdateStatus(status.LoadingStatus.INSTANCE)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(CallbackAdapter(12, AppUpdateListener(this, 1)))
            .addOnFailureListener(CallbackAdapter(12, this))
    }

    /** Resumes the update the store reported in [appUpdateInfo]. */
    fun resumeUpdate() {
        // Nothing happens until a check has stored an answer.
        val info = appUpdateInfo ?: return
        // IMMEDIATE starts the full-screen flow; its result only reaches updateLauncher's log.
        appUpdateManager.startUpdateFlowForResult(info, updateLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
    }

    /** A debuggable build counts as a dev build (its version is shown with " (dev)"). */
    fun isDevBuild(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        /** The app's version name, cached once loaded (blank until then). */
        @JvmField
        var versionName: String = ""

        /** Loads the version name. */
        @JvmField
        val versionLoader = VersionLoader()
    }

    /** Reads the installed version name and caches it in [versionName]. */
    class VersionLoader {
        /** A suspend call that never suspends: returns the version name at once. */
        fun load(context: Context, completion: Continuation<Any?>): Any? {
            // A null versionName is stored as blank.
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            // Stored before returning, so readers of versionName see it from now on.
            versionName = version
            return version
        }
    }
}
