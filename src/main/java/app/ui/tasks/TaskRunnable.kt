/*
 * Runs one of several small deferred jobs chosen by kind, casting target and argument to the types
 * each branch expects. Kinds 3 and 6 both run a task and then advance a SerialTaskQueue, and
 * differ only in which field holds the queue. Kind 2 reapplies an alert dialog's panel paddings
 * after a rotation. The default branch works on a CacheHelper whose delegate must be a ViewHelper.
 * A target or argument of the wrong type throws ClassCastException when the job runs.
 */
package app.ui.tasks

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.cache.net.CacheHelper
import compat.DialogController
import compat.HostActivity
import compat.SerialTaskQueue
import de.lemke.oneurl.R
import dev.oneuiproject.oneui.layout.AppInfoLayout
import exit.ExitListener
import font.TypefaceCallback
import navigation.menu.DrawerMenuController
import navigation.menu.NavigationDividerHolder
import navigation.menu.NavigationMenuTextItem
import screen.ViewHelper

/** Runs one of several small deferred tasks; [kind] selects which one. */
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {
    /**
     * Each branch returns right after its work, and every kind outside 0 to 6 falls to the default
     * branch.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val viewModel = this.target as HostActivity
                val uiFlow = this.argument as BackDispatcher
                // Builds a new UiFlow from the dispatcher and the activity, and adds it to the
                // activity's lifecycle registry.
                viewModel.lifecycleRegistry.addObserver(UiFlow(uiFlow, viewModel))
                return
            }

            1 -> {
                AppInfoLayout.v(this.target as AppInfoLayout, this.argument as Toolbar?)
                return
            }

            2 -> {
                // Re-applies the dialog panel paddings once the orientation has changed.
                val controller = this.target as DialogController
                val view = this.argument as View
                val context: Context = controller.context
                // Paddings are recomputed only when the orientation differs from the one stored on
                // the controller. The stored value is updated afterwards in every case, so a
                // second run without a rotation does nothing.
                if (context.resources.configuration.orientation != controller.orientation) {
                    val window = controller.window
                    val parentPanel = window.findViewById<View>(R.id.parentPanel)
                    val middlePanel = window.findViewById<View>(R.id.middlePanel)
                    val titleTemplate = parentPanel.findViewById<View>(R.id.title_template)
                    val scrollView = parentPanel.findViewById<View>(R.id.scrollView)
                    val topPanel = parentPanel.findViewById<View>(R.id.topPanel)
                    val buttonBar = parentPanel.findViewById<View>(R.id.buttonBarLayout)
                    val customPanel = parentPanel.findViewById<View>(R.id.customPanel)
                    val contentPanel = parentPanel.findViewById<View>(R.id.contentPanel)
                    val customView = controller.customView
                    // A visibility of 8 is View.GONE; views that are only invisible still count as
                    // present.
                    val hasCustomView = customView != null && customView.visibility != 8
                    val hasCustomPanel = customPanel != null && customPanel.visibility != 8
                    val hasTopPanel = topPanel != null && topPanel.visibility != 8
                    val hasContentPanel = contentPanel != null && contentPanel.visibility != 8
                    val resources = context.resources
                    // The middle panel loses its top padding when the custom panel stands alone,
                    // with no visible top or content panel, or when a custom view is shown.
                    // Otherwise it gets the title top padding.
                    if (middlePanel != null) if ((hasCustomPanel && !hasTopPanel && !hasContentPanel) || hasCustomView) middlePanel.setPadding(
                        0,
                        0,
                        0,
                        0
                    ) else middlePanel.setPadding(
                        0,
                        resources.getDimensionPixelSize(R.dimen.sesl_dialog_title_padding_top),
                        0,
                        0
                    )
                    if (titleTemplate != null) {
                        val dimensionPixelSize =
                            resources.getDimensionPixelSize(R.dimen.sesl_dialog_padding_horizontal)
                        // The title always keeps its horizontal padding, and drops its bottom
                        // padding only when a custom panel and a title are shown without a content
                        // panel.
                        if (hasCustomPanel && hasTopPanel && !hasContentPanel) titleTemplate.setPadding(
                            dimensionPixelSize,
                            0,
                            dimensionPixelSize,
                            0
                        ) else titleTemplate.setPadding(
                            dimensionPixelSize,
                            0,
                            dimensionPixelSize,
                            resources.getDimensionPixelSize(R.dimen.sesl_dialog_title_padding_bottom)
                        )
                    }
                    // The scroll view and the button bar get fixed paddings whatever panels are
                    // visible; any view that is missing is skipped.
                    if (scrollView != null) scrollView.setPadding(
                        resources.getDimensionPixelSize(R.dimen.sesl_dialog_body_text_scroll_padding_start),
                        0,
                        resources.getDimensionPixelSize(R.dimen.sesl_dialog_body_text_scroll_padding_end),
                        resources.getDimensionPixelSize(R.dimen.sesl_dialog_body_text_padding_bottom)
                    )
                    if (buttonBar != null) {
                        val dimensionPixelSize2 =
                            resources.getDimensionPixelSize(R.dimen.sesl_dialog_button_bar_padding_horizontal)
                        buttonBar.setPadding(
                            dimensionPixelSize2,
                            0,
                            dimensionPixelSize2,
                            resources.getDimensionPixelSize(R.dimen.sesl_dialog_button_bar_padding_bottom)
                        )
                    }
                    // Layout is requested only after a change, and only on the view passed as the
                    // argument.
                    view.requestLayout()
                }
                controller.orientation = context.resources.configuration.orientation
                return
            }

            3 -> {
                val queue = this.target as SerialTaskQueue
                val runnable = this.argument as Runnable
                try {
                    runnable.run()
                } finally {
                    // scheduleNext runs in finally, so the queue moves on even when the task
                    // throws; the exception still propagates to the caller.
                    queue.scheduleNext()
                }
                return
            }

            4 -> {
                val callback = this.target as TypefaceCallback
                val createFromAsset = this.argument as Typeface
                callback.onTypefaceReady(createFromAsset)
                return
            }

            5 -> {
                val menuController = this.target as DrawerMenuController
                val navigationDividerHolder = this.argument as NavigationDividerHolder
                // Looks the item up by the holder's key. The entry must exist and be a
                // NavigationMenuTextItem, or the cast throws.
                menuController.selectItem(
                    (menuController.items.get(
                        navigationDividerHolder.itemKey()
                    ) as NavigationMenuTextItem).menuItem,
                    true
                )
                return
            }

            // Same as kind 3, with target and argument swapped.
            6 -> {
                val runnable2 = this.target as Runnable
                val queue2 = this.argument as SerialTaskQueue
                try {
                    runnable2.run()
                } finally {
                    queue2.scheduleNext()
                }
                return
            }

            else -> {
                // The helper's host view is raised to the front before the exit listener is told,
                // and the helper itself is passed to the listener.
                val helper = this.target as CacheHelper
                val exitListener = this.argument as ExitListener
                (helper.delegate as ViewHelper).hostView().bringToFront()
                exitListener.onExit(helper)
                return
            }
        }
    }
}
