package de.lemke.oneurl.ui

import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.listeners.ActivityInjector

class HelpActivity : AppCompatActivity() {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 2))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }
}
