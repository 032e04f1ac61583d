/*
 * Holds one boolean and a selector, and when invoked from a coroutine it emits a settings updater
 * into the hosting activity. The selector decides both which activity type the activity is cast to
 * and which updater carries the boolean.
 */
package app.listeners

import androidx.appcompat.app.AppCompatActivity
import flow.UserSettings
import de.lemke.oneurl.ui.GenerateQRCodeActivity
import de.lemke.oneurl.ui.MainActivity

/**
 * Needed because each updater is cast to a function type from UserSettings to UserSettings, and
 * that cast cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class BooleanSettingCoroutine(
    private val activity: AppCompatActivity,
    private val value: Boolean,
    private val setterType: Int,
) {
    // setterType 0-3 updates a setting through GenerateQRCodeActivity, any other value through MainActivity
    suspend operator fun invoke() {
        // The activity must match the branch: a setterType of 2 on a MainActivity throws
        // ClassCastException before anything is emitted.
        when (setterType) {
            0 -> {
                (activity as GenerateQRCodeActivity).getOptionsMenuBottomSheetState().emit(
                    BooleanSettingUpdater(0, value) as (UserSettings) -> UserSettings
                )
            }
            1 -> {
                (activity as GenerateQRCodeActivity).getOptionsMenuBottomSheetState().emit(
                    BooleanSettingUpdater(1, value) as (UserSettings) -> UserSettings
                )
            }
            2 -> {
                (activity as GenerateQRCodeActivity).getOptionsMenuBottomSheetState().emit(
                    BooleanSettingUpdater(2, value) as (UserSettings) -> UserSettings
                )
            }
            3 -> {
                (activity as GenerateQRCodeActivity).getOptionsMenuBottomSheetState().emit(
                    BooleanSettingUpdater(3, value) as (UserSettings) -> UserSettings
                )
            }
            else -> (activity as MainActivity).updateUserSettings.emit(UserSettingUpdater(value))
        }
    }
}
