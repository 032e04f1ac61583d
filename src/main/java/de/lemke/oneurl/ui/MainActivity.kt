package de.lemke.oneurl.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.net.CacheHelper
import app.datastore.StoreCallbackHandler
import swipe.SeslSwipeListAnimator
import app.listeners.BooleanSettingCoroutine
import app.listeners.refreshUrlList
import app.request.AnimatorCallbacks
import app.swipe.SwipeCallback
import callbacks.ActionModeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import screen.ViewHelper
import selection.AllSelectorState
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
import de.lemke.oneurl.databinding.ActivityMainBinding
import de.lemke.oneurl.R
import model.URL
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivity : AppCompatActivity() {
    companion object {
        /** RefreshUrlListCoroutine's modes. */
        const val DELETE_SELECTED = 0
        const val FAVORITE_SELECTED = 1
        const val UNFAVORITE_SELECTED = 2
        const val OBSERVE = 3

        /** BooleanSettingCoroutine's setter for the favourites filter (any value from 4). */
        const val FAVORITE_FILTER = 4

        /**
         * Fade length in milliseconds, from fully opaque to fully transparent.
         */
        const val SPLASH_FADE_MILLIS = 300L

        /** The CacheHelper role whose delegate is this activity (SwipeCallback's host). */
        const val SWIPE_HOST = 0
    }

    @JvmField var injected = false
    lateinit var getUserSettings: DataStoreUseCase
    lateinit var updateUserSettings: DataStoreUseCase
    lateinit var accessHandler: AccessHandler
    lateinit var accessUseCase: AccessUseCase
    lateinit var accessUpdateUseCase: AccessUseCase
    lateinit var binding: ActivityMainBinding
    @JvmField var selectMode = false

    init {
        // Registered in init so it runs before onCreate's body, as soon as the context is
        // available.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    fun generatedComponent(): Any = (application as OneUrlApp).singletonComponent.let {
        ActivityComponent(it, ServiceComponent(it), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen (CacheHelper kind 25) is installed before the first frame; nothing keeps it on screen,
        // and it fades out when the system hands it over (AnimatorCallbacks kind 0 removes it at the end).
        val splash = CacheHelper(this)
        super.onCreate(savedInstanceState)
        // Its result is not used: when the terms are shown, finish() only schedules the close, and
        // the rest of onCreate still runs.
        checkTos()
        (splash.delegate as ViewHelper).splashScreen?.setOnExitAnimationListener { provider ->
            ObjectAnimator.ofFloat(provider.view, View.ALPHA, 1f, 0f).apply {
                duration = SPLASH_FADE_MILLIS
                addListener(AnimatorCallbacks(0, provider))
                start()
            }
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // syncState after registering makes the toolbar icon match the drawer's current state.
        ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.app_name, R.string.app_name)
            .also { binding.drawerLayout.addDrawerListener(it) }.syncState()
        val menuListener = MainMenuListener(this)
        binding.navigationView.setNavigationItemSelectedListener(menuListener)
        binding.drawerLayout.setDrawerEnabledPredicate(menuListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Must come before urls is ever set, because its setter passes every change to urlAdapter,
        // which is lateinit.
        urlAdapter = UrlAdapter(this)
        urlAdapter.selection.onAllSelectorStateChanged = StoreCallbackHandler(3, this)
        binding.recyclerView.adapter = urlAdapter
        val swipeAnimator = SeslSwipeListAnimator(binding.recyclerView, getColor(R.color.swipe_favorite_color), getColor(R.color.swipe_favorite_color), null, null)
        ItemTouchHelper(SwipeCallback(swipeAnimator, CacheHelper(SWIPE_HOST, this))).attachToRecyclerView(binding.recyclerView)
        // Starts disabled because it is constructed with false. Only select mode enables it, so
        // back otherwise behaves as usual.
        onBackPressedDispatcher.addCallback(this, selectModeBack)
        lifecycleScope.launch {
            // Only a change of filterFavorite reacts. The field starts false, so a first emission
            // with the filter off changes nothing, and one with it on refreshes the menu and the
            // list.
            getUserSettings.settingsRepository.settings.collect { settings ->
                if (settings.filterFavorite != filterFavorite) {
                    filterFavorite = settings.filterFavorite
                    invalidateOptionsMenu()
                    refreshList()
                }
            }
        }
        // The first observation runs with the default filter. A stored filter that is on triggers
        // another refresh from the collector above.
        refreshList()
        binding.fab.setOnClickListener { ActivityNavigation.openActivity(it, AddURLActivity::class.java, 14) }
        // Sets the empty view from whatever urls holds right now.
        onUrlsChanged()
    }

    /** Shows the empty view when the list has no links. */
    fun onUrlsChanged() {
        val empty = urls.isEmpty()
        binding.noEntryView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /** The saved links shown, as last read from the database; the rows follow each change. */
    var urls: List<URL> = emptyList()
        set(value) {
            // Kept so the adapter is given both the old and the new list.
            val old = field
            field = value
            urlAdapter.onUrlsReplaced(old, value)
        }

    /** Set once the share or text-selection intent that started the activity has been handled. */
    var intentHandled = false

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The drawer header is reached only after onCreate has set the content view.
        binding.navigationView.getHeaderView(0).requireViewById<View>(R.id.oui_des_drawer_header_button)
            .setOnClickListener(ActionClickListener(10, binding.drawerLayout))
    }

    lateinit var urlAdapter: UrlAdapter

    /** The latest value StoreCallbackHandler(3, this) was handed; observers collect it. */
    @JvmField val stateFlow = MutableStateFlow<AllSelectorState?>(null)

    /**
     * Until the current terms of service are accepted, the first-start screen shows them instead
     * of the list: it is started and this activity finishes. True when they are accepted.
     */
    fun checkTos(): Boolean {
        val version = resources.getInteger(R.integer.commonutils_tos_version)
        // Passes when the accepted version is at least the current one. Accepted 2 with current 2
        // passes, and accepted 1 with current 2 shows the terms.
        if (app.settings.commonUtilsSettings.acceptedTosVersion >= version) return true
        startActivity(android.content.Intent(this, de.lemke.commonutils.ui.activity.CommonUtilsOOBEActivity::class.java))
        finish()
        return false
    }

    /** What the search field holds; the list shows only the links containing it. */
    var searchQuery = ""

    /** Whether the list shows only the favourites (the user setting UserSettings.filterFavorite). */
    var filterFavorite = false

    private var listJob: Job? = null

    /** Observes the links again with the current search and filter (RefreshUrlListCoroutine's last branch). */
    fun refreshList() {
        // Cancels the previous observation so that only one, with the latest query and filter,
        // keeps setting urls.
        listJob?.cancel()
        listJob = lifecycleScope.launch { refreshUrlList(OBSERVE) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Actions on the selection appear only in select mode, and search and the filter only
        // outside it.
        for (id in intArrayOf(R.id.action_delete, R.id.action_favorite, R.id.action_unfavorite)) menu.findItem(id).isVisible = selectMode
        menu.findItem(R.id.action_search).isVisible = !selectMode
        menu.findItem(R.id.action_filter_favorite).apply { isVisible = !selectMode; isChecked = filterFavorite }
        (menu.findItem(R.id.action_search).actionView as? SearchView)?.apply {
            queryHint = getString(R.string.search)
            // Done before the listener is attached, so restoring the text after
            // invalidateOptionsMenu does not refresh the list.
            setQuery(searchQuery, false)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting acts like a change, so submitting unchanged text does nothing.
                override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)
                override fun onQueryTextChange(newText: String): Boolean {
                    if (newText != searchQuery) {
                        searchQuery = newText
                        refreshList()
                    }
                    return true
                }
            })
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the stored setting is flipped here. The collector in onCreate then updates
            // filterFavorite, the menu and the list.
            R.id.action_filter_favorite -> lifecycleScope.launch { BooleanSettingCoroutine(this@MainActivity, !filterFavorite, FAVORITE_FILTER)() }
            R.id.action_delete -> lifecycleScope.launch { refreshUrlList(DELETE_SELECTED) }
            R.id.action_favorite -> lifecycleScope.launch { refreshUrlList(FAVORITE_SELECTED) }
            R.id.action_unfavorite -> lifecycleScope.launch { refreshUrlList(UNFAVORITE_SELECTED) }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // select mode
    private val selectModeBack = object : OnBackPressedCallback(false) {
        // Active only in select mode; ending the action mode runs onSelectModeEnded.
        override fun handleOnBackPressed() = binding.drawerLayout.endActionMode()
    }

    /** Starts select mode with nothing selected: the drawer locks, swiping stops, the toolbar shows "N selected". */
    fun startSelectMode() {
        // A second start would otherwise clear the selection already made.
        if (selectMode) return
        selectMode = true
        urlAdapter.settings.isLocked = true
        selectModeBack.isEnabled = true
        urlAdapter.selection.selected.clear()
        // The selector starts with zero selected and with whether there is anything to select,
        // before the action mode observes stateFlow.
        stateFlow.value = AllSelectorState(0, urls.isNotEmpty(), false)
        binding.drawerLayout.startActionMode(ActionModeListener(this), stateFlow) { onSelectModeEnded() }
        invalidateOptionsMenu()
        // Every row is rebound so that it shows or hides its selection state.
        urlAdapter.notifyItemRangeChanged(0, urlAdapter.itemCount)
    }

    /** Called when the action mode ends (back, or after acting on the selection). */
    private fun onSelectModeEnded() {
        selectMode = false
        urlAdapter.settings.isLocked = false
        selectModeBack.isEnabled = false
        // Cleared on both start and end, so no old selection carries into the next select mode.
        urlAdapter.selection.selected.clear()
        invalidateOptionsMenu()
        urlAdapter.notifyItemRangeChanged(0, urlAdapter.itemCount)
    }
}
