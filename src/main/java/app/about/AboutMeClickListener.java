/*
 * Click listener for the about-me screen that maps an integer type, fixed at construction, to one
 * action on the held activity. The actions are scrolling to the top, opening a link from string
 * resources, opening the app's store page, sharing the app, going back, or composing an email.
 * Each case reads what it needs from the activity's resources at click time, so changing those
 * strings changes the targets without touching this class.
 */
package app.about;


import android.view.View;

import de.lemke.commonutils.ui.activity.CommonUtilsAboutMeActivity;
import app.utils.ProviderUtils;
import de.lemke.oneurl.R;

import store.StoreUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AboutMeClickListener implements View.OnClickListener {

    public final int type;
    public final CommonUtilsAboutMeActivity activity;

    public AboutMeClickListener(CommonUtilsAboutMeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * type picks the action. Cases 0 and 8 both call scrollToTop(), 1 and 9 pass the website string, and 2
     * and the default pass the same link string, so those pairs must stay in step.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CommonUtilsAboutMeActivity activity = this.activity;
        // Each case returns at once, so exactly one action runs per click. Types 0 to 10 are
        // listed, and any other value, negative ones included, takes the default branch.
        switch (i) {
            case 0:
                activity.scrollToTop();
                return;
            case 1:
                ProviderUtils.openGenericWebsite(activity, activity.getString(R.string.commonutils_my_website));
                return;
            case 2:
                ProviderUtils.openGenericWebsite(activity, activity.getString(R.string.commonutils_rick_roll_troll_link));
                return;
            case 3:
                String packageName = activity.getPackageName();
                // checkNotNullExpressionValue throws if the package name is null, so
                // openAppStorePage never receives null.
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                StoreUtils.openAppStorePage(activity, packageName);
                return;
            case 4:
                // onShareApp runs before ShareApp.launch.
                CommonUtilsAboutMeActivity.onShareApp.invoke(activity);
                ShareApp.launch(activity);
                return;
            case 5:
                // Going through the OnBackPressedDispatcher lets any registered back callbacks
                // handle the press before the activity's default back behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 6:
                ProviderUtils.openGenericWebsite(activity, activity.getString(R.string.commonutils_my_github));
                return;
            case 7:
                // The address, app name and body text are read from resources and checked non-null
                // before being passed to sendEmail.
                String emailDeveloper = activity.getString(R.string.commonutils_email);
                Intrinsics.checkNotNullExpressionValue(emailDeveloper, "getString(...)");
                String string = activity.getString(R.string.commonutils_app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = activity.getString(R.string.commonutils_about_email_text);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // All three arguments are Strings passed as address, app name, body text, so a
                // swapped order would still compile.
                app.extensions.EmailKt.sendEmail(activity, emailDeveloper, string, string2);
                return;
            case 8:
                activity.scrollToTop();
                return;
            case 9:
                ProviderUtils.openGenericWebsite(activity, activity.getString(R.string.commonutils_my_website));
                return;
            case 10:
                // Only case 10 opens the commonutils_my_insta string.
                ProviderUtils.openGenericWebsite(activity, activity.getString(R.string.commonutils_my_insta));
                return;
            default:
                ProviderUtils.openGenericWebsite(activity, activity.getString(R.string.commonutils_rick_roll_troll_link));
                return;
        }
    }
}
