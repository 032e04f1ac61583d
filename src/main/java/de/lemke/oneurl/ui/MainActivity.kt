package de.lemke.oneurl.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.ActivityComponent
import app.di.OneUrlApp
import app.di.ServiceComponent
import app.domain.AccessUseCase
import app.domain.DataStoreUseCase
import app.listeners.ActionClickListener
import app.listeners.ActivityInjector
import app.listeners.MainMenuListener
import app.listeners.UrlAdapter
import app.navigation.ActivityNavigation
import app.usecase.AccessHandler
import bindings.MainBinding
import ca.a_2
import de.lemke.oneurl.R
import model.URL
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivity : AppCompatActivity() {
    companion object {
        const val ACTIVITY_ID = 0

        // member used by StoreCallbackHandler: read only to make sure the class is initialised
        @JvmField val staticInit = 0
    }

    @JvmField var injected = false
    lateinit var getUserSettings: DataStoreUseCase
    lateinit var updateUserSettings: DataStoreUseCase
    lateinit var accessHandler: AccessHandler
    lateinit var accessUseCase: AccessUseCase
    lateinit var accessUpdateUseCase: AccessUseCase
    lateinit var binding: MainBinding
    @JvmField var selectMode = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkTos()
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.app_name, R.string.app_name)
            .also { binding.drawerLayout.addDrawerListener(it) }.syncState()
        val menuListener = MainMenuListener(this)
        binding.navigationView.setNavigationItemSelectedListener(menuListener)
        binding.drawerLayout.setDrawerEnabledPredicate(menuListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.fab.setOnClickListener { ActivityNavigation.openActivity(it, AddURLActivity::class.java, 14) }
        onUrlsChanged()
    }

    /** Shows the empty view when the list has no links. */
    fun onUrlsChanged() {
        val empty = (binding.recyclerView.adapter?.itemCount ?: 0) == 0
        binding.noEntryView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    // members used by ActivityCollector
    /** The saved links, as last read from the database. */
    var urls: List<URL> = emptyList()

    /** Set once the share or text-selection intent that started the activity has been handled. */
    var intentHandled = false

    // members used by ActionClickListener
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.navigationView.getHeaderView(0).requireViewById<View>(R.id.oui_des_drawer_header_button)
            .setOnClickListener(ActionClickListener(10, binding.drawerLayout))
    }

    // members used by ClickDispatcher
    lateinit var urlAdapter: UrlAdapter

    // members used by StoreCallbackHandler
    /** The latest value StoreCallbackHandler(3, this) was handed; observers collect it. */
    @JvmField val stateFlow = MutableStateFlow<a_2?>(null)

    // members used by the first-start terms
    /**
     * Until the current terms of service are accepted, the first-start screen shows them instead
     * of the list: it is started and this activity finishes. True when they are accepted.
     */
    fun checkTos(): Boolean {
        val version = resources.getInteger(R.integer.commonutils_tos_version)
        if (app.settings.commonUtilsSettings.acceptedTosVersion >= version) return true
        startActivity(android.content.Intent(this, de.lemke.commonutils.ui.activity.CommonUtilsOOBEActivity::class.java))
        finish()
        return false
    }
}
