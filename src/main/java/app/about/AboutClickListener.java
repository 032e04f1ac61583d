/*
 * Click listener for the about screen that routes a tap by a type fixed at construction. Type 0
 * opens the store page for the running app's own package, and every other type starts the
 * open-source licenses activity. The held activity is the Context for both actions.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity;

import store.StoreUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {

    public final int type;
    public final CommonUtilsAboutActivity activity;

    public AboutClickListener(CommonUtilsAboutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * type selects the action: 0 opens this app's Play Store page, any other value opens
     * the open-source licenses screen.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // The activity is used directly as the Context, so both the package name and the started
        // intent belong to it.
        Context context = this.activity;
        switch (i) {
            case 0:
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                StoreUtils.openAppStorePage(context, packageName);
                break;
            default:
                context.startActivity(new Intent(context, OssLicensesMenuActivity.class));
                break;
        }
    }
}
