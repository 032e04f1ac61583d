/*
 * Runs one of eight coroutine bodies, chosen by the integer kind, through a single two-argument
 * suspend lambda. A template is built with a constructor. invoke then takes an emitted value and a
 * continuation, asks create for a fresh copy bound to that value, and runs the copy's
 * invokeSuspend at once. The bodies compare DataStore state versions, show a dialog, push settings
 * and URL lists into activities, tie a lifecycle scope to its lifecycle, refresh action-mode
 * selection views, hand a Room raw connection to a block and launch a task from an about screen.
 * No body keeps a resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.datastore

import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.Data as ReadyState
import androidx.datastore.core.State as DataStoreState
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.room.coroutines.RawConnectionAccessor
import de.lemke.oneurl.databinding.ActivityMainBinding
import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity
import de.lemke.oneurl.R
import de.lemke.oneurl.ui.AddURLActivity
import de.lemke.oneurl.ui.MainActivity
import dev.oneuiproject.oneui.layout.NavDrawerLayout
import dev.oneuiproject.oneui.widget.ScrollAwareFloatingActionButton
import app.dialog.DialogHolder
import app.listeners.ConfirmDialogListener
import provider.ProviderInfoCatalog
import model.URL
import app.navigation.ActivityNavigation
import selection.AllSelectorState
import flow.UserSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * receiver is mutable because create sets it on the copy after construction. arg carries the
 * second object a kind needs, such as the reference data, an activity, a layout or a block.
 */
class ActivityCollector private constructor(
    val kind: Int,
    var receiver: Any?,
    val arg: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    constructor(completion: Continuation<Any?>?, block: (Any?) -> Any?) : this(6, null, block, completion)

    /**
     * Stores the activity as receiver from the start. Kinds 1 and 7 rely on this, since create
     * copies that receiver instead of binding the emitted value.
     */
    constructor(activity: AppCompatActivity, arg: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, activity, arg, completion)

    constructor(arg: Any?, completion: Continuation<Any?>?, kind: Int) : this(kind, null, arg, completion)

    /**
     * Every branch does the same thing. p2 must be a Continuation or the cast throws
     * ClassCastException, and the copy from create runs, not this template.
     */
    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as Continuation<*>) as ActivityCollector).invokeSuspend(Result.success(Unit))
        1 -> (create(p1, p2 as Continuation<*>) as ActivityCollector).invokeSuspend(Result.success(Unit))
        2 -> (create(p1, p2 as Continuation<*>) as ActivityCollector).invokeSuspend(Result.success(Unit))
        3 -> (create(p1, p2 as Continuation<*>) as ActivityCollector).invokeSuspend(Result.success(Unit))
        4 -> (create(p1, p2 as Continuation<*>) as ActivityCollector).invokeSuspend(Result.success(Unit))
        5 -> (create(p1, p2 as Continuation<*>) as ActivityCollector).invokeSuspend(Result.success(Unit))
        6 -> (create(p1, p2 as Continuation<*>) as ActivityCollector).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as ActivityCollector).invokeSuspend(Result.success(Unit))
    }

    // Each run works on a fresh copy; most kinds bind the emitted value as receiver
    @Suppress("unchecked_cast")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val copy = when (kind) {
            0 -> ActivityCollector(arg, continuation, 0).also { it.receiver = value }
            // The emitted value is ignored here, so the cast throws if the template was not built
            // with an AddURLActivity. The default branch does the same with
            // CommonUtilsAboutActivity and fixes kind 7.
            1 -> ActivityCollector(receiver as AddURLActivity, arg, continuation, 1)
            2 -> ActivityCollector(arg, continuation, 2).also { it.receiver = value }
            3 -> ActivityCollector(arg, continuation, 3).also { it.receiver = value }
            4 -> ActivityCollector(arg, continuation, 4).also { it.receiver = value }
            5 -> ActivityCollector(arg, continuation, 5).also { it.receiver = value }
            // Kind 6 goes through the block constructor, which sets kind 6 itself. arg must be a
            // one-argument function or the cast throws.
            6 -> ActivityCollector(continuation, arg as (Any?) -> Any?).also { it.receiver = value }
            else -> ActivityCollector(receiver as CommonUtilsAboutActivity, arg, continuation, 7)
        }
        return copy as Continuation<Unit>
    }

    /**
     * Each branch casts receiver and arg to the types its kind expects, so a value of another type
     * throws ClassCastException before any work is done.
     */
    @Suppress("unchecked_cast")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // True only for data whose version is not newer than the reference data
                val state = receiver as DataStoreState<*>
                // Example: state version 3 against reference version 5 gives true, and version 6
                // gives false. Any state that is not ReadyState gives false whatever its version.
                return state is ReadyState && state.version <= (arg as ReadyState<*>).version
            }

            1 -> {
                val activity = receiver as AddURLActivity
                val info = arg as DialogHolder
                // The dialog always gets a neutral OK button with no listener. The positive and
                // negative buttons appear only when the holder defines them.
                AlertDialog.Builder(activity)
                    .setTitle(info.title)
                    .setMessage(info.message)
                    .setNeutralButton(R.string.commonutils_ok, null)
                    .apply {
                        info.positiveButton?.let {
                            setPositiveButton(it.text, ConfirmDialogListener(info, 0))
                        }
                        info.negativeButton?.let {
                            setNegativeButton(it.text, ConfirmDialogListener(info, 1))
                        }
                    }.show()
                // The activity's info is reset to null right after show, which returns without
                // waiting for the user.
                activity.updateInfo(null)
                return unit
            }

            2 -> {
                val info = receiver as UserSettings
                val activity = arg as AddURLActivity
                // Nothing happens when the provider is unchanged. A provider not in
                // the catalog falls back to the default, and onProviderChanged still runs after
                // that fallback.
                if (info.selectedShortURLProvider != activity.selectedShortURLProvider) {
                    val provider = info.selectedShortURLProvider
                    activity.selectedShortURLProvider =
                        if (provider !in ProviderInfoCatalog.providers) ProviderInfoCatalog.defaultProvider
                        else provider
                    activity.onProviderChanged()
                }
                return unit
            }

            3 -> {
                val urls = receiver as List<URL>
                val activity = arg as MainActivity
                // The old size is read before the list is replaced; only a longer new list leads
                // to the scroll to the top of the recycler view.
                val size = activity.urls.size
                activity.urls = urls
                activity.onUrlsChanged()
                // Example: 4 old items and 5 new ones scroll to position 0, while 5 new items
                // against 5 or 6 old ones do not.
                if (urls.size > size)
                    (activity.binding.recyclerView as RecyclerView).scrollToPosition(0)

                // The flag is set at the end of this block whether or not anything was opened, so
                // only the first list emission while it is false can open AddURLActivity from the
                // intent.
                if (!activity.intentHandled) {
                    val stringExtra = activity.intent.getStringExtra(Intent.EXTRA_TEXT)
                    // Opens the add screen only for a send with type text/plain and non-blank
                    // text. A null extra makes the comparison with true fail.
                    if (Intent.ACTION_SEND == activity.intent?.action
                        && "text/plain" == activity.intent.type
                        && stringExtra?.isNotBlank() == true
                    ) {
                        Log.d("MainActivity", "extraText: $stringExtra")
                        // The text goes under the extra name url, and the floating action button
                        // is the view the navigation starts from.
                        ActivityNavigation.openActivity(
                            activity.binding.fab as ScrollAwareFloatingActionButton,
                            Intent(activity, AddURLActivity::class.java).putExtra(
                                "url",
                                stringExtra
                            )
                        )
                    }

                    val charSequenceExtra = activity.intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)
                    // ACTION_SEND and ACTION_PROCESS_TEXT are different actions, so at most one of
                    // the two blocks opens the add screen. The selected CharSequence is turned
                    // into a String for the extra.
                    if (Intent.ACTION_PROCESS_TEXT == activity.intent?.action
                        && charSequenceExtra?.isNotBlank() == true
                    ) {
                        Log.d("MainActivity", "textFromSelectMenu: $charSequenceExtra")
                        ActivityNavigation.openActivity(
                            activity.binding.fab as ScrollAwareFloatingActionButton,
                            Intent(
                                activity,
                                AddURLActivity::class.java
                            ).putExtra("url", charSequenceExtra.toString())
                        )
                    }
                    activity.intentHandled = true
                }
                return unit
            }

            4 -> {
                val coroutineScope = receiver as CoroutineScope
                val scope = arg as LifecycleCoroutineScopeImpl
                with(scope.lifecycle) {
                    // Lifecycle states are ordered with DESTROYED lowest and INITIALIZED next, so
                    // only a destroyed lifecycle takes the cancel branch.
                    if (currentState >= Lifecycle.State.INITIALIZED) {
                        addObserver(scope)
                    } else {
                        // Cancels the receiver scope's context with no cause, which cancels the
                        // coroutine this body runs in.
                        coroutineScope.coroutineContext.cancel(null)
                    }
                }
                return unit
            }

            5 -> {
                val state = receiver as AllSelectorState
                val layout = arg as NavDrawerLayout
                val count = state.count
                val enabled = state.enabled
                val checked = state.checked
                // Before action mode starts, the values are only stored and a warning is
                // logged; no view is touched.
                if (!layout.actionModeStarted) {
                    layout.selectedItemsCount = count
                    layout.selectAllEnabled = enabled
                    layout.selectAllChecked = checked
                    Log.w("ToolbarLayout", "'updateAllSelector' called with action mode not started.")
                } else {
                    layout.ensureActionModeViews()
                    if (layout.selectedItemsCount != count) {
                        // refreshActionModeMenu() runs only when the count moves to or from 0, or
                        // from -1. Example: 0 to 3 refreshes, 2 to 3 does not.
                        val refreshNeeded = count == 0 || layout.selectedItemsCount == 0 || layout.selectedItemsCount == -1
                        layout.selectedItemsCount = count
                        if (refreshNeeded) layout.refreshActionModeMenu()
                        // Example: count 3 gives the n-selected text filled with 3, and count 0 or
                        // below gives the select-items text. The toolbar and the title view get
                        // the same string.
                        val string =
                            if (count > 0) layout.resources.getString(R.string.oui_des_action_mode_n_selected, count)
                            else layout.resources.getString(R.string.oui_des_action_mode_select_items)
                        layout.collapsingToolbarLayout.setTitle(string)
                        layout.actionModeTitleTextView.setText(string)
                    }
                    // A null checked leaves the checkbox as it is. The select-all enabled state is
                    // applied on every call, even when the count did not change.
                    if (checked != null) {
                        layout.actionModeCheckBox.isChecked = checked
                    }
                    layout.actionModeSelectAll.isEnabled = enabled
                }
                return unit
            }

            6 -> {
                // The block's return value becomes this body's result.
                val connection = (receiver as RawConnectionAccessor).rawConnection
                return (arg as (Any?) -> Any?)(connection)
            }

            else -> {
                // SuspendLambdaTask kind 21 runs in the activity's lifecycleScope, so it is cancelled
                // when the activity is destroyed.
                val activity = receiver as CommonUtilsAboutActivity
                val view = arg as TextView
                // launch returns at once, so this body returns Unit without waiting for the task.
                activity.lifecycleScope.launch(
                    block = SuspendLambdaTask(view, activity, null, 21) as suspend CoroutineScope.() -> Unit
                )
                return unit
            }
        }
    }
}
