package de.lemke.oneurl.ui

import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.DataStoreUseCase
import app.listeners.ActivityInjector
import flow.QrSettings
import kotlinx.coroutines.flow.MutableSharedFlow

class GenerateQRCodeActivity : AppCompatActivity() {
    @JvmField var injected = false
    lateinit var getUserSettings: DataStoreUseCase
    lateinit var updateUserSettings: DataStoreUseCase

    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    // members used by CallbackAdapter
    /** Which save-to-file launcher a result belongs to, passed on to IntentHelper.handleResult. */
    @JvmField var launcherId = 0

    // members used by ProviderInfoSuspendLambda
    @JvmField val optionsMenuBottomSheetState = MutableSharedFlow<(QrSettings) -> QrSettings>()
    fun getOptionsMenuBottomSheetState(): MutableSharedFlow<(QrSettings) -> QrSettings> = optionsMenuBottomSheetState
}
