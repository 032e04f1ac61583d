/*
 * Bundles many unrelated callback roles into one class. Each constructor picks an integer kind and
 * a delegate object, and each interface method casts that delegate to the one type it needs, so a
 * method only works on an instance built for the matching role. The ContentInfo builder methods
 * share one builder delegate, the list-update methods all forward to a UrlAdapter, and the two
 * menu callbacks branch on kind. postResponse hands deliveries to a HandlerExecutor, and collect
 * runs a stored suspend block. A separate group keeps a network cache directory under the app
 * cache dir: cacheKey turns a prefix into a file name, writeToCache streams bytes into a
 * temp-named file, and getCachedFile looks for finished files by extension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.net

import androidx.core.view.accessibility.AccessibilityViewCommand
import actions.BarActionHandler
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import viewpager.PageAwareAccessibilityProvider
import app.dispatch.HandlerExecutor
import java.lang.Runnable
import androidx.recyclerview.widget.ListUpdateCallback
import app.listeners.AppContextHolder
import app.listeners.UrlAdapter
import app.model.SeekBarListener
import app.ui.util.BottomSheetDialog
import app.ui.util.EdgeToEdgeCallback
import bars.BarClickRouter
import bars.BarPair
import clock.WallClock
import kotlinx.coroutines.flow.internal.SafeCollector
import com.google.android.material.bottomnavigation.BottomNavigationView
import compat.ToolbarMenuBridge
import compat31.ViewHelperV31
import de.lemke.oneurl.ui.MainActivity
import dev.oneuiproject.oneui.navigation.widget.DrawerNavigationView
import factory.InstanceFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.fragment.app.DialogFragment
import fragment.FragmentRegistry
import fragment.MenuProviderEntry
import fragment.PermissionRequest
import inject.ContextHolder
import inject.ContextProvider
import androidx.appcompat.view.menu.MenuBuilder
import platform.ContentInfoHelper
import platform.UptimeClock
import request.DeliveryRunnable
import request.QueuedRequest
import com.android.volley.Response
import androidx.activity.result.ActivityResultCallback
import runtime.ClockedContext
import screen.ViewHelper
import supply.ContextRef
import supply.InstanceSupplier
import viewcompat.ContentInfoBuilder
import viewcompat.ContentInfoWrapper
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

/** Multi-purpose callback and helper; [kind] selects the role an instance plays. */
class CacheHelper : ListUpdateCallback, OnApplyWindowInsetsListener,
    InstanceFactory, ActionMenuView.OnMenuItemClickListener, Toolbar.OnMenuItemClickListener, Flow<Any?>, AccessibilityViewCommand,
    Observer<Any?>, ActivityResultCallback<Any?>, MenuBuilder.Callback, InstanceSupplier, ContentInfoBuilder {
    /**
     * Set once by a constructor. onMenuItemSelected and onMenuModeChange branch on it, while every
     * other method ignores it and relies only on the delegate's runtime type.
     */
    val kind: Int
    /**
     * Role-specific object whose runtime type must match what the called method casts it to; a
     * mismatch throws ClassCastException. It is mutable, and TaskRunnable reads it from outside
     * this class.
     */
    var delegate: Any? = null

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The kind is 20 or 8, i.e. binary 10100 | 01000 = 11100 = 28. Each bar gets its own
     * BarClickRouter around the same handler, and the toolbar and bottom bar are kept together as
     * the delegate.
     */
    constructor(bottomNavView: BottomNavigationView, toolbar: Toolbar, m: BarActionHandler) : this(
        (20 or 8),
        BarPair(toolbar, bottomNavView)
    ) {
        toolbar.setOnMenuItemClickListener(BarClickRouter(m))
        bottomNavView.setOnItemSelectedListener(BarClickRouter(m))
    }

    /**
     * Wraps the handler in a HandlerExecutor, which is the delegate type postResponse requires.
     */
    constructor(handler: Handler) : this(13, HandlerExecutor(handler, 1))

    /**
     * Every kind other than 3 starts with a counter at 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Kind 3 keeps no delegate.
        if (this.kind != 3) this.delegate = AtomicInteger(0)
    }

    constructor(activity: MainActivity) {
        kind = 25
        // API 31 (S) and above get the V31 helper. install runs before the helper is stored as the
        // delegate.
        val helper: ViewHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ViewHelperV31(activity)
        } else {
            ViewHelper(activity)
        }
        helper.install()
        delegate = helper
    }

    constructor(text: EditText) : this(15, ViewHelper(text))

    /**
     * Stores the suspend block that collect later runs against a guarded collector.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(14, block)

    /**
     * The delegate is the ContentInfo.Builder that setExtras, setSource, setLinkUri and build all
     * cast to, so those four work only on an instance built here.
     */
    constructor(data: ClipData, source: Int) : this(29, ContentInfoHelper.createBuilder(data, source))

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(
            delegate as ContentInfo.Builder,
            extras
        )
    }

    /**
     * Rebuilds the sheet's edge-to-edge callback for every new insets value. The old callback is
     * removed from the behavior first so it stops reacting with stale insets, and the contains
     * check keeps the new one from being added twice. The insets are returned unchanged, so none
     * are consumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = delegate as BottomSheetDialog
        val previous = dialog.edgeCallback
        if (previous != null) {
            dialog.behavior.callbacks.remove(previous)
        }
        val created = EdgeToEdgeCallback(dialog.sheet, insets)
        dialog.edgeCallback = created
        created.setWindow(dialog.window)
        val callback = dialog.edgeCallback
        // Copies the dialog's current edge-to-edge flag onto the new callback before it is
        // registered, so it starts with the dialog's setting.
        callback.edgeToEdgeEnabled = dialog.edgeToEdgeEnabled
        val callbacks = dialog.behavior.callbacks
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        return insets
    }

    override fun setSource(source: Int) {
        ContentInfoHelper.setSource(
            delegate as ContentInfo.Builder,
            source
        )
    }

    /**
     * Finishes the platform builder and wraps the result twice, first in CompatWrapper and then in
     * ContentInfoWrapper.
     */
    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(
            CompatWrapper(
                (delegate as ContentInfo.Builder).build()
            )
        )
    }

    /**
     * Expects a SeekBarListener whose target is a ContextHolder, and returns a fresh
     * ContextProvider over that context on each call.
     */
    override fun newInstance(): Any {
        val context = ((delegate as SeekBarListener).target as ContextHolder).context
        return ContextProvider(context)
    }

    /**
     * Each call builds a new ClockedContext from the referenced context, with fresh wall and
     * uptime clocks.
     */
    override fun get(): Any {
        val context = (delegate as ContextRef).context as Context
        return ClockedContext(
            context,
            WallClock(),
            UptimeClock(),
            11
        )
    }

    private fun onMenuPresenterOpened(
        menu: MenuBuilder,
    ) {
    }

    private fun onMenuPresenterClosed(
        menu: MenuBuilder,
    ) {
    }

    /**
     * Acts only when a non-null owner arrives and the fragment shows a dialog; a null value does
     * nothing.
     */
    override fun onChanged(value: Any?) {
        val owner = value as LifecycleOwner?
        val fragment = delegate as DialogFragment
        if (owner != null && (fragment.showsDialog)) {
            val view = fragment.requireView()
            // A view that already has a parent cannot become the dialog's content, so this fails
            // with an exception instead.
            if (view.parent != null) {
                throw IllegalStateException(
                    "DialogFragment can not be attached to a container view"
                )
            }
            // If the dialog doesn't exist yet, the view is not placed anywhere by this call.
            if (fragment.dialog != null) {
                if (FragmentRegistry.isLoggingEnabled(3)) {
                    Log.d(
                        "FragmentManager",
                        ("DialogFragment " + this + " setting the content view on "
                                + fragment.dialog)
                    )
                }
                (fragment.dialog)!!.setContentView(view)
            }
        }
    }

    /**
     * Dispatches by kind. Any kind other than 19, 23 and 24 treats the delegate as a
     * BottomNavigationView.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            19 -> {
                val listener = (delegate as DrawerNavigationView).onItemSelectedListener
                if (listener != null) {
                    // Only a true result from the drawer's listener counts as handled; with no
                    // listener the result is false.
                    val returnvalue = listener.onItemSelected(item)
                    if (returnvalue) {
                        return true
                    }
                }
                return false
            }

            23 -> {
                val menuClickListener = (delegate as ActionMenuView).onMenuItemClickListener
                return if (menuClickListener != null) {
                    val bar = (menuClickListener as SeekBarListener).target as Toolbar
                    val menuHost = bar.menuHostHelper
                    var handled = false
                    // Menu providers get the first chance, in list order. The first provider that
                    // reports a handled selection stops the loop, and the toolbar's own click
                    // listener is then skipped.
                    for (entry in menuHost.providers as CopyOnWriteArrayList<MenuProviderEntry>) {
                        if (entry.manager.dispatchItemSelected()) {
                            handled = true
                            break
                        }
                    }
                    if (!handled) {
                        val listener = bar.onMenuItemClickListener
                        handled = listener?.onMenuItemClick(item) ?: false
                    }
                    handled
                } else false
            }

            // Kind 24 never handles item selection; its work is in onMenuModeChange.
            24 -> {
                return false
            }

            else -> {
                val listener = (delegate as BottomNavigationView).selectedListener
                // Returns true only when a listener exists and its onNavigationItemSelected
                // returns false. With no listener the result is false.
                return listener != null && !listener.onNavigationItemSelected(item)
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            19 -> {
            }

            23 -> {
                val helper = (delegate as ActionMenuView).menuBuilderCallback
                if (helper != null) {
                    helper.onMenuModeChange(menu)
                }
            }

            24 -> {
                val toolbar = delegate as Toolbar
                val searchMenu = toolbar.menuView
                val collapsibleMenuView = searchMenu.presenter
                // Providers are told the menu closed only when there is no presenter or its
                // overflow menu is not showing. The toolbar's own callback is informed afterwards
                // in either case.
                if (collapsibleMenuView == null || !collapsibleMenuView.isOverflowMenuShowing()) {
                    val menuHost = toolbar.menuHostHelper
                    for (entry in menuHost.providers as CopyOnWriteArrayList<MenuProviderEntry>) entry.manager.dispatchMenuClosed()
                }
                val listener = toolbar.menuBuilderCallback
                listener?.onMenuModeChange(menu)
            }
        }
    }

    /**
     * Each list-update callback forwards its positions and counts unchanged to the UrlAdapter, so
     * they must already match the adapter's item positions.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val urlAdapter = delegate as UrlAdapter
        urlAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        val urlAdapter = delegate as UrlAdapter
        urlAdapter.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        val urlAdapter = delegate as UrlAdapter
        urlAdapter.notifyItemRangeRemoved(position, count)
    }

    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?,
    ) {
        val urlAdapter = delegate as UrlAdapter
        urlAdapter.notifyItemRangeChanged(position, count, payload)
    }

    /**
     * The current item is read from the view passed in, but the page is changed on the provider's
     * pager. When both are the same pager, currentItem 2 moves to page 3 with smooth scrolling.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val viewPager2 = view as ViewPager2
        val provider = delegate as PageAwareAccessibilityProvider
        // The pager moves to the page after the current one, and only while user input is enabled. The
        // long click is consumed either way.
        val nextItem = viewPager2.currentItem + 1
        val pager = provider.pager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(nextItem, true)
        }
        return true
    }

    /**
     * Looks for a finished file (isTempFile false) for the prefix, trying JSON, then ZIP, then
     * GZIP, and returns the first that exists, or null if none does. Files written by writeToCache
     * carry the temp infix, so they are not found under these names.
     */
    fun getCachedFile(filePrefix: String): File? {
        val jsonFile = File(
            getNetworkCacheDir(),
            cacheKey(filePrefix, FileExtension.JSON, false)
        )
        if (jsonFile.exists()) {
            return jsonFile
        } else {
            val zipFile = File(
                getNetworkCacheDir(),
                cacheKey(filePrefix, FileExtension.ZIP, false)
            )
            if (zipFile.exists()) {
                return zipFile
            }
            val gzipFile = File(
                getNetworkCacheDir(),
                cacheKey(filePrefix, FileExtension.GZIP, false)
            )
            if (gzipFile.exists()) {
                return gzipFile
            }
        }
        return null
    }

    /**
     * Resolves the directory on every call. A plain file with the directory's name is deleted
     * first, because mkdirs cannot create the directory over it.
     */
    fun getNetworkCacheDir(): File {
        val context = (delegate as AppContextHolder).context as Context
        val cacheDir = File(context.cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Streams the input into a temp-named file in 1 KB chunks, truncating any existing file of
     * that name. The output is closed by use and the input by finally, even when reading or
     * writing throws; the IOException still propagates to the caller.
     */
    @Throws(IOException::class)
    fun writeToCache(
        prefix: String,
        inputStream: InputStream,
        extension: FileExtension,
    ): File {
        val filenameWithExtension = cacheKey(
            prefix,
            extension,
            true
        )
        val file = File(getNetworkCacheDir(), filenameWithExtension)

        try {
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    /**
     * Sets the delivered flag under the request's lock before posting, so code that reads the flag
     * under the same lock sees it set before the delivery runs on the executor.
     */
    fun postResponse(
        request: QueuedRequest,
        response: Response<*>,
        action: Runnable,
    ) {
        synchronized(request.lock) { request.responseDelivered = true }
        request.addMarker("post-response")

        (delegate as HandlerExecutor).execute(DeliveryRunnable(request, response, action, 0))
    }

    /**
     * Forwards the click to the bridge's window callback and returns whatever that callback
     * reports.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (delegate as ToolbarMenuBridge).windowCallback.onMenuItemSelected(
            0,
            item
        )
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    /**
     * Runs the stored block against a SafeCollector bound to the calling coroutine's context.
     * releaseIntercepted sits in finally, so it runs even when the block throws or is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val guarded = SafeCollector(collector, coroutineContext)
        try {
            (delegate as suspend (FlowCollector<Any?>) -> Unit).invoke(guarded)
        } finally {
            guarded.releaseIntercepted()
        }
    }

    /**
     * Converts the permission map into the parallel arrays that fragments expect. Keys and values
     * come from the same map, so their indices line up. Example: {a=true, b=false} gives
     * permissions [a, b] and grantResults [0, -1].
     */
    override fun onActivityResult(map: Any?) {
        map as Map<String, Boolean>

        val fragment = delegate as FragmentRegistry
        val permissions = map.keys.toTypedArray<String>()
        val resultValues = ArrayList(map.values)
        val grantResults = IntArray(resultValues.size)
        for (i in resultValues.indices) {
            grantResults[i] = if (resultValues[i] as Boolean) 0 else -1
        }
        // The oldest pending request is removed before the checks, so it is used up even when its
        // fragment is no longer active.
        val pollFirst = fragment.pendingPermissionRequests.pollFirst() as PermissionRequest?
        if (pollFirst == null) {
            Log.w(
                "FragmentManager",
                "No permissions were requested for $this"
            )
            return
        }
        val who = pollFirst.who
        val activeFragment = fragment.fragmentStore.findActiveFragment(who)
        if (activeFragment == null) {
            Log.w(
                "FragmentManager",
                "Permission request result delivered for unknown Fragment $who"
            )
            return
        }
        activeFragment.onRequestPermissionsResult(pollFirst.requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * Builds the cache file name for [prefix]: non-word characters are removed, and a key
         * too long for a file name is replaced by its MD5 hex digest.
         */
        fun cacheKey(
            prefix: String,
            extension: FileExtension,
            isTempFile: Boolean,
        ): String {
            // A temp file gets ".temp" before the extension, which is five more characters counted
            // against the length limit.
            var suffix = extension.suffix
            if (isTempFile) {
                suffix = ".temp" + suffix
            }
            var cacheKey = prefix.replace("\\W+".toRegex(), "")
            // The limit covers only the key and the suffix, not the fixed "lottie_cache_" start.
            // With a suffix of 10 characters, the key may hold 232 characters before it is hashed.
            val maxLength = 242 - suffix.length
            if (cacheKey.length > maxLength) {
                try {
                    val digest =
                        MessageDigest.getInstance("MD5").digest(cacheKey.toByteArray())
                    val sb = StringBuilder()
                    for (i in digest.indices) {
                        // Each of the 16 digest bytes becomes two lowercase hex digits, so the
                        // hashed key is always 32 characters long.
                        sb.append(String.format("%02x", digest[i]))
                    }
                    cacheKey = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the key is cut to exactly maxLength characters
                    // instead of being hashed.
                    cacheKey = cacheKey.substring(0, maxLength)
                }
            }
            return "lottie_cache_" + cacheKey + suffix
        }
    }
}
