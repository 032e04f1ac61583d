package de.lemke.oneurl.ui

import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.DataStoreUseCase
import app.listeners.ActivityInjector

class ProviderActivity : AppCompatActivity() {
    @JvmField var injected = false
    lateinit var getUserSettings: DataStoreUseCase
    lateinit var updateUserSettings: DataStoreUseCase

    init {
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }
}
