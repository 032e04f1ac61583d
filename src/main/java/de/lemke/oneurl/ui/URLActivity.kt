package de.lemke.oneurl.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.AccessUseCase
import app.listeners.ActivityInjector
import viewbinding.UrlActivityBinding

class URLActivity : AppCompatActivity() {
    companion object {
        const val ACTIVITY_ID = 0
    }

    @JvmField var injected = false
    lateinit var accessUseCase: AccessUseCase
    lateinit var accessUpdateUseCase: AccessUseCase
    lateinit var accessDeleteUseCase: AccessUseCase

    init {
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    // members used by StoreCallbackHandler
    lateinit var binding: UrlActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UrlActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
