/*
 * Function1 callback that receives an AppUpdateInfo from the Play in-app update API and acts on
 * the held about activity according to a type fixed at construction. Type 0 can only resume an
 * update. Any other type records the info on the activity and shows availability in the app-info
 * layout's update status. Every call that completes returns Unit.
 */
package app.about;

import de.lemke.commonutils.databinding.ActivityAboutBinding;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity;


import status.NoUpdateStatus;
import status.UpdateAvailableStatus;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AppUpdateListener implements Function1 {

    public final int type;
    public final CommonUtilsAboutActivity activity;

    public AppUpdateListener(CommonUtilsAboutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * type 0 calls activity.resumeUpdate() only when an update the store started is in progress. Any
     * other type stores the info on the activity and sets the update status when an update is or is
     * not available, leaving it unchanged otherwise.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        CommonUtilsAboutActivity activity = this.activity;
        // The cast throws ClassCastException for any argument that is not an AppUpdateInfo, before
        // either branch runs.
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        switch (i) {
            case 0:
                if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    activity.resumeUpdate();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(updateInfo, "appUpdateInfo");
                // The info is saved before the availability check, so it is kept even for values
                // that leave the status untouched, such as an update already in progress.
                activity.appUpdateInfo = updateInfo;
                int availability = updateInfo.updateAvailability();
                if (availability == UpdateAvailability.UPDATE_AVAILABLE) {
                    ActivityAboutBinding binding = activity.binding;
                    if (binding != null) {
                        binding.appInfoLayout.setUpdateStatus(UpdateAvailableStatus.INSTANCE);
                        break;
                    } else {
                        // binding is lateinit on the activity, so if this runs before it is
                        // assigned the Kotlin helper throws and the following throw null is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (availability == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                    ActivityAboutBinding binding = activity.binding;
                    if (binding != null) {
                        binding.appInfoLayout.setUpdateStatus(NoUpdateStatus.INSTANCE);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    break;
                }
        }
        return unit;
    }
}
