/*
 * Runs one of fifteen click actions, picked by the kind number given at construction. Each action
 * casts the single target object to the type it needs, so a kind paired with a target of another
 * type fails with a ClassCastException. Kinds 0 to 13 each have their own branch, and any other
 * kind falls through to the password visibility toggle. The clicked view is passed on only by
 * kinds 2, 5 and 6, while every other branch works on the target alone.
 */
package app.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.picker.features.composable.ActionableComposableViewHolder
import androidx.appcompat.widget.SeslSwitchBar
import app.navigation.ActivityNavigation
import app.extensions.sendEmail
import app.settings.commonUtilsSettings
import com.google.android.material.datepicker.l_2
import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity
import de.lemke.commonutils.ui.activity.CommonUtilsOOBEActivity
import de.lemke.oneurl.R
import de.lemke.oneurl.ui.HelpActivity
import dev.oneuiproject.oneui.layout.NavDrawerLayout
import dev.oneuiproject.oneui.navigation.widget.DrawerMenuItemView
import dev.oneuiproject.oneui.preference.LayoutPreference
import dev.oneuiproject.oneui.preference.SuggestionCardPreference
import dev.oneuiproject.oneui.preference.TipsCardPreference
import kotlinx.coroutines.launch

/**
 * Click listener shared by several views; [kind] selects the action that is run on [target].
 */
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 gives the help activity and three string resources to sendEmail: the address,
            // the app name and the help text.
            0 -> {
                val activity = target as HelpActivity
                sendEmail(
                    activity,
                    activity.getString(R.string.commonutils_email),
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.commonutils_help_email_text)
                )
            }
            1 -> {
                (target as l_2).U()
                throw NullPointerException()
            }
            // Kind 2 passes both the holder and the clicked view to the holder's static a.
            2 -> ActionableComposableViewHolder.a(target as ActionableComposableViewHolder, view)
            3 -> {
                // Kind 3 closes the drawer's own pane and passes true as the second argument.
                val drawer = target as drawer.DrawerLayoutInternals
                drawer.closeDrawer(drawer.drawerPane, true)
            }
            4 -> {
                val pane = target as drawer.SlidingPaneController
                // Both branches reset E to 0 and give z and y opposite values; isOpen() decides
                // whether closePane or openPane runs.
                if (pane.isOpen()) {
                    pane.E = 0
                    pane.z = false
                    pane.y = true
                    pane.closePane(true)
                } else {
                    pane.E = 0
                    pane.z = true
                    pane.y = false
                    pane.openPane(true)
                }
            }
            5 -> {
                val presenter = target as drawer.NavigationMenuPresenter
                val itemView = view as DrawerMenuItemView
                // updateSuspended is set before the item is handled and cleared again on both
                // paths, so it is off before updateMenuView(false) runs.
                presenter.adapter?.updateSuspended = true
                val itemData = itemView.itemData
                // If handleItemClick returns true, the click ends here: no menu item action runs
                // and the menu view is not refreshed.
                if (presenter.adapter!!.handleItemClick(itemData, false)) {
                    presenter.adapter?.updateSuspended = false
                } else {
                    // The presenter itself is passed to performItemAction, with a flags value of
                    // 0.
                    val performed = presenter.menu!!.performItemAction(itemData, presenter, 0)
                    // updateMenuView(false) runs only when the item is checkable and
                    // performItemAction reported it as performed.
                    var checkStateChanged = true
                    if (itemData.isCheckable && performed) {
                        // For example, a checkable item whose action was performed is marked as
                        // checked while updates are still suspended, and the single updateMenuView
                        // call below refreshes the menu.
                        presenter.adapter!!.setCheckedItem(itemData)
                    } else {
                        checkStateChanged = false
                    }
                    presenter.adapter?.updateSuspended = false
                    if (checkStateChanged) {
                        presenter.updateMenuView(false)
                    }
                }
            }
            6 -> (target as LayoutPreference).x(view)
            7 -> {
                val preference = target as SuggestionCardPreference
                // Kind 7 removes the suggestion card from its parent, and does nothing when the
                // card has no parent.
                preference.parent?.removePreference(preference)
            }
            8 -> {
                val preference = target as TipsCardPreference
                // When v is null, j is not called and the click has no effect.
                preference.v?.j(preference)
            }
            9 -> {
                val toggle = (target as SeslSwitchBar).k
                // A switch that is missing or disabled ignores the click; an enabled one flips
                // between checked and unchecked.
                if (toggle != null && toggle.isEnabled) {
                    toggle.isChecked = !toggle.isChecked
                }
            }
            10 -> {
                // requireViewById throws if the drawer layout has no header button. The button
                // that is found is passed, with the about activity class and 14, to openActivity.
                val headerButton: View = (target as NavDrawerLayout).requireViewById(R.id.oui_des_drawer_header_button)
                ActivityNavigation.openActivity(headerButton, CommonUtilsAboutActivity::class.java, 14)
            }
            11 -> {
                val activity = target as CommonUtilsOOBEActivity
                activity.binding.tosText.isEnabled = false
                activity.binding.continueButton.visibility = View.GONE
                activity.binding.progressBar.visibility = View.VISIBLE
                // The accepted terms version is stored before the coroutine starts, so
                // openNextActivity always runs after it is recorded. The coroutine is tied to the
                // activity's lifecycleScope and is cancelled if that lifecycle is destroyed.
                commonUtilsSettings.acceptedTosVersion = activity.resources.getInteger(R.integer.commonutils_tos_version)
                activity.lifecycleScope.launch { activity.openNextActivity() }
            }
            12 -> {
                val delegate = target as textfield.ClearTextEndIconDelegate
                val editText = delegate.editText
                // Without an edit text, nothing is cleared and refreshIconState() is not called.
                if (editText != null) {
                    // If the text is null, nothing is cleared, but refreshIconState still runs.
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            13 -> (target as textfield.DropdownMenuEndIconDelegate).showHideDropdown()
            else -> {
                // Every kind outside 0 to 13 reaches this branch, so its target must be a
                // PasswordToggleEndIconDelegate.
                val delegate = target as textfield.PasswordToggleEndIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The cursor position is read before the transformation is swapped and
                    // restored afterwards. For example, a cursor at 5 is still at 5 after
                    // toggling, and a value of -1, meaning no selection, is not restored.
                    val selectionEnd = editText.selectionEnd
                    // Toggle between hidden and visible password text
                    if (delegate.editText?.transformationMethod is PasswordTransformationMethod) {
                        delegate.editText!!.transformationMethod = null
                    } else {
                        delegate.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText!!.setSelection(selectionEnd)
                    }
                    // The icon state is refreshed after every toggle, just as kind 12 refreshes it
                    // after clearing.
                    delegate.refreshIconState()
                }
            }
        }
    }
}
