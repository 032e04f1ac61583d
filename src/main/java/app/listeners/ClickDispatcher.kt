/*
 * Routes many different clicks through one View.OnClickListener: the integer type picks a branch,
 * and that branch casts the captured target and data to the classes it needs. The branches open a
 * provider web page, swap a dialog button for a spinner and start an app data deletion, forward to
 * picker view holders, clear a toolbar navigation icon, set a horizontal radio preference, act on
 * an update status, or forward a card click. Nothing is checked at construction, so a type paired
 * with the wrong values fails with an exception only when the view is clicked.
 */
package app.listeners

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.ButtonBarLayout
import androidx.appcompat.widget.SeslProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.picker.features.composable.left.ComposableCheckBoxViewHolder
import androidx.picker.features.composable.left.ComposableRadioButtonViewHolder
import androidx.picker.features.composable.widget.ComposableActionViewHolder
import androidx.picker.features.composable.widget.ComposableAllAppSwitchViewHolder
import androidx.picker.features.composable.widget.ComposableExpanderViewHolder
import androidx.picker.features.composable.widget.ComposableSwitchViewHolder
import androidx.picker.loader.select.AllAppsSelectableItem
import androidx.picker.loader.select.SelectableItem
import app.utils.ProviderUtils
import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity
import de.lemke.commonutils.ui.activity.CommonUtilsSettingsActivity
import dev.oneuiproject.oneui.layout.AppInfoLayout
import dev.oneuiproject.oneui.preference.HorizontalRadioPreference
import dev.oneuiproject.oneui.widget.CardItemView
import kotlinx.coroutines.launch
import provider.ProviderInfoAction

// type selects the click action; target and data are its two captured values
class ClickDispatcher(
    val type: Int,
    val target: Any?,
    val data: Any?
) : View.OnClickListener {
    /**
     * The clicked view is used only by branches 2 to 7; every other branch acts on target and data
     * alone.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                ProviderUtils.openGenericWebsite(
                    (target as Fragment).requireContext(),
                    (data as ProviderInfoAction).url,
                )
            }
            // Dialog buttons are disabled first so no second press starts another deletion
            // while the spinner shows.
            1 -> {
                // The button must sit in a parent ViewGroup, and data must be a CallbackAdapter
                // whose target is a SettingsHost, or the casts below throw.
                val button = target as Button
                val adapter = data as CallbackAdapter

                (button.parent as? ButtonBarLayout)?.let { layout ->
                    layout.findViewById<Button>(android.R.id.button1)?.isEnabled = false
                    layout.findViewById<Button>(android.R.id.button2)?.isEnabled = false
                    layout.findViewById<Button>(android.R.id.button3)?.isEnabled = false
                }
                // The index is taken before removal so the replacement frame goes back into the
                // button's exact slot in the bar.
                val group = button.parent as ViewGroup
                val index = group.indexOfChild(button)

                val itemWidth = button.width
                val itemHeight = button.height
                val context = button.context
                val layoutParams = button.layoutParams

                // Replace the button with a same-sized frame that shows a progress spinner over the hidden button
                val containerLayout = FrameLayout(context).apply {
                    val params = ViewGroup.LayoutParams(itemWidth, itemHeight)
                    this.layoutParams = params
                }
                val progressBar = SeslProgressBar(context, null, android.R.attr.progressBarStyleSmall, 0).apply {
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.CENTER }
                    this.layoutParams = params
                }
                // The button has to leave the group before it can be added to the frame, because a
                // view can have only one parent.
                group.removeView(button)
                group.addView(containerLayout, index)
                // The frame takes over the button's own layout params, so it sits in the bar as
                // the button did.
                containerLayout.layoutParams = layoutParams
                // The button stays inside the frame at MATCH_PARENT so it still fills the frame's
                // space.
                containerLayout.addView(
                    button,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                // INVISIBLE rather than GONE keeps the button measured, so the frame keeps its
                // size around the spinner.
                button.visibility = View.INVISIBLE
                // Added last, the spinner draws above the hidden button and is centred by its
                // gravity.
                containerLayout.addView(progressBar)

                val settingsFragment = adapter.target as CommonUtilsSettingsActivity.SettingsHost
                // The deletion runs in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed.
                settingsFragment.lifecycleScope.launch { settingsFragment.deleteAppData() }
            }
            // Branches 2 to 7 pass the captured item, holder or callback together with the clicked
            // view to the view holders' static handlers.
            2 -> ComposableCheckBoxViewHolder.b(target as SelectableItem, data as ComposableCheckBoxViewHolder, view)
            3 -> ComposableRadioButtonViewHolder.b(target as SelectableItem, data as ComposableRadioButtonViewHolder, view)
            4 -> ComposableActionViewHolder.c(target as Function1<*, *>, data as seslpicker.AppInfoViewData, view)
            5 -> ComposableAllAppSwitchViewHolder.b(target as AllAppsSelectableItem, data as ComposableAllAppSwitchViewHolder, view)
            6 -> ComposableExpanderViewHolder.b(target as ComposableExpanderViewHolder, data as seslpicker.GroupViewData, view)
            7 -> ComposableSwitchViewHolder.b(target as SelectableItem, data as ComposableSwitchViewHolder, view)
            8 -> {
                val toolbar = target as Toolbar
                val listener = data as drawer.SlidingPaneController
                // The icon is cleared first, then the controller is notified with true.
                toolbar.navigationIcon = null
                listener.onNavigationButtonPressed(true)
            }
            9 -> {
                val preference = target as HorizontalRadioPreference
                val value = data as CharSequence
                preference.a(value)
                // The same value is cast to String here, so the captured CharSequence must really
                // be a String or this call throws.
                preference.G(value as String)
            }
            10 -> {
                val appInfo = target as AppInfoLayout
                val activity = data as CommonUtilsAboutActivity
                // Only the status UpdateAvailableStatus sets LoadingStatus and opens the Play Store;
                // every other status starts a fresh update check.
                when (appInfo.updateStatus) {
                    status.UpdateAvailableStatus.INSTANCE -> {
                        // The loading status is set through the activity's binding, not through
                        // target.
                        activity.binding.appInfoLayout.setUpdateStatus(status.LoadingStatus.INSTANCE)
                        activity.startPlayStore()
                    }
                    else -> {
                        activity.checkForUpdate()
                    }
                }
            }
            11 -> {
                val cardItemView = target as CardItemView
                // data may be null.
                val actualListener = data as View.OnClickListener?
                if (cardItemView.isEnabled && actualListener != null) {
                    actualListener.onClick(cardItemView)
                }
            }
            else -> {
                // Any other type, negative ones included, copies the holder's current checkbox
                // state into the item's value.
                val item = target as SelectableItem
                val holder = data as seslpicker.CheckBoxViewHolder
                item.value = holder.checkBox.isChecked
            }
        }
    }
}
