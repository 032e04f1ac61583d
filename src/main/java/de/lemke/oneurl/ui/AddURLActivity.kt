package de.lemke.oneurl.ui

import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.AccessUseCase
import app.domain.DataStoreUseCase
import app.preferences.PreferenceUtils
import app.tools.ActivityTool
import app.usecase.ActivityAction
import app.usecase.RepositoryAction
import app.listeners.ActivityInjector
import app.dialog.DialogHolder
import provider.ShortUrlProvider

class AddURLActivity : AppCompatActivity() {
    @JvmField var injected = false
    lateinit var getUserSettings: DataStoreUseCase
    lateinit var dataStoreAction: RepositoryAction
    lateinit var updateUserSettings: DataStoreUseCase
    lateinit var activityAction: ActivityAction
    lateinit var activityTool: ActivityTool
    lateinit var preferenceUtils: PreferenceUtils
    lateinit var accessAction: RepositoryAction
    lateinit var accessUseCase: AccessUseCase

    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    // members used by ActivityCollector
    /** The provider new links are shortened with; null until the settings are first read. */
    var selectedShortURLProvider: ShortUrlProvider? = null

    /** The message waiting to be shown as a dialog; null when none is waiting. */
    var info: DialogHolder? = null
        private set

    fun updateInfo(info: DialogHolder?) {
        this.info = info
    }

    /** Called after the selected provider changed; the provider-dependent views come with the AddURL screen. */
    fun onProviderChanged() {
    }
}
