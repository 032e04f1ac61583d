/*
 * Lists the link shorteners that can be picked, in a RecyclerView built in code, with
 * ProviderAdapter getting this activity. The providers list is filtered once, when the activity is
 * constructed, and showProviderInfo uses the same list and indexing. The info sheet receives only
 * the provider's name, under "key_provider".
 */
package de.lemke.oneurl.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.DataStoreUseCase
import app.listeners.ActivityInjector
import app.listeners.ProviderAdapter
import app.listeners.ProviderInfoBottomSheet
import provider.ProviderInfoCatalog
import de.lemke.oneurl.R
import provider.ShortUrlProvider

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

    /** The providers to pick from: every one the app knows that still shortens links. */
    @JvmField val providers = ArrayList<ShortUrlProvider>(ProviderInfoCatalog.providers.filter { it.isAvailable() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.providers)
        setContentView(RecyclerView(this).apply {
            // The view gets an id because Android saves and restores a view's state only when it
            // has one.
            id = R.id.providerList
            layoutManager = LinearLayoutManager(this@ProviderActivity)
            adapter = ProviderAdapter(this@ProviderActivity)
        })
    }

    /** Shows the info sheet of the provider at [position]. */
    fun showProviderInfo(position: Int) {
        // The position must be a valid index into providers.
        ProviderInfoBottomSheet().apply { arguments = bundleOf("key_provider" to providers[position].name) }
            .show(supportFragmentManager, "providerInfo")
    }
}
