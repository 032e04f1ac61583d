package app.about;

import bindings.AboutBinding;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

import fa.g_2;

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
     * type 0 calls activity.A() only when the update value is 3. Any other type stores the info on
     * the activity and sets the update status for values 2 and 1, leaving it unchanged otherwise.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        CommonUtilsAboutActivity activity = this.activity;
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        switch (i) {
            case 0:
                String str = CommonUtilsAboutActivity.K;
                if (updateInfo.updateAvailability() == 3) {
                    activity.A();
                    break;
                }
                break;
            default:
                String str2 = CommonUtilsAboutActivity.K;
                Intrinsics.checkNotNullParameter(updateInfo, "appUpdateInfo");
                activity.I = updateInfo;
                int availability = updateInfo.updateAvailability();
                if (availability == 2) {
                    // binding must be set before any update result arrives; the preceding call
                    // always throws, so the throw null is never reached.
                    AboutBinding checkChangeListener = activity.binding;
                    if (checkChangeListener != null) {
                        ((AppInfoLayout) checkChangeListener.appInfoLayout).setUpdateStatus(g_2.a);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (availability == 1) {
                    AboutBinding checkChangeListener2 = activity.binding;
                    if (checkChangeListener2 != null) {
                        ((AppInfoLayout) checkChangeListener2.appInfoLayout).setUpdateStatus(fa.c_2.a);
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
