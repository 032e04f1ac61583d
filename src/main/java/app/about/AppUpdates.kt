package app.about

import android.content.Context
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

/**
 * The app's Play app-update manager. No store serves this build, so Play Core's own
 * FakeAppUpdateManager stands in for the store: it answers that no update exists until a caller
 * sets one (setUpdateAvailable). One per application.
 */
object AppUpdates {
    private var application: Context? = null
    private var manager: FakeAppUpdateManager? = null

    @JvmStatic
    fun manager(context: Context): FakeAppUpdateManager {
        val app = context.applicationContext
        // Rebuilt only when called with a different application context; otherwise callers share
        // one manager, so an update set through setUpdateAvailable stays visible to all.
        if (application !== app || manager == null) {
            application = app
            manager = FakeAppUpdateManager(app)
        }
        return manager!!
    }
}
