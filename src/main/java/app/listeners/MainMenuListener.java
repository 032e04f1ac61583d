/*
 * Handles navigation drawer selections for MainActivity and tells the drawer layout whether it may
 * open. Each recognised menu id opens one screen, passing the view found in the activity under
 * that same id to ActivityNavigation.openActivity. The drawer is disabled while the activity is in
 * selection mode.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import dev.oneuiproject.oneui.layout.NavDrawerLayout;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.ActivityNavigation;
import de.lemke.commonutils.ui.activity.CommonUtilsAboutActivity;
import de.lemke.commonutils.ui.activity.CommonUtilsAboutMeActivity;
import de.lemke.commonutils.ui.activity.CommonUtilsSettingsActivity;
import de.lemke.oneurl.R;
import de.lemke.oneurl.ui.GenerateQRCodeActivity;
import de.lemke.oneurl.ui.HelpActivity;
import de.lemke.oneurl.ui.MainActivity;
import de.lemke.oneurl.ui.ProviderActivity;

public final class MainMenuListener implements NavigationView.OnNavigationItemSelectedListener,NavDrawerLayout.DrawerEnabledPredicate{
public final MainActivity activity;
public MainMenuListener(MainActivity mainActivity){
activity=mainActivity;
}

@Override
public boolean onNavigationItemSelected(MenuItem menuItem){
Intrinsics.checkNotNullParameter(menuItem, "item");
// Ids are tested in order; the first match opens its screen and returns true, which NavigationView
// treats as marking the item selected.
int itemId=menuItem.getItemId();
AppCompatActivity hostActivity=this.activity;
if(itemId==R.id.qr_code_dest){
View view=hostActivity.findViewById(R.id.qr_code_dest);
// If no view in the activity carries the menu item's id, this check throws a NullPointerException
// before any navigation starts.
Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
ActivityNavigation.openActivity(view, GenerateQRCodeActivity.class, 14);
}else if(itemId==R.id.provider_dest){
View view2=hostActivity.findViewById(R.id.provider_dest);
Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
ActivityNavigation.openActivity(view2, ProviderActivity.class, 14);
}else if(itemId==R.id.help_dest){
View view3=hostActivity.findViewById(R.id.help_dest);
Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
ActivityNavigation.openActivity(view3, HelpActivity.class, 14);
}else if(itemId==R.id.about_app_dest){
View view4=hostActivity.findViewById(R.id.about_app_dest);
Intrinsics.checkNotNullExpressionValue(view4, "findViewById(...)");
ActivityNavigation.openActivity(view4, CommonUtilsAboutActivity.class, 14);
}else if(itemId==R.id.about_me_dest){
View view5=hostActivity.findViewById(R.id.about_me_dest);
Intrinsics.checkNotNullExpressionValue(view5, "findViewById(...)");
ActivityNavigation.openActivity(view5, CommonUtilsAboutMeActivity.class, 14);
}else{
// An unrecognised id returns false, so the item is neither consumed nor shown as selected.
if(itemId!=R.id.settings_dest){
return false;
}
View view6=hostActivity.findViewById(R.id.settings_dest);
Intrinsics.checkNotNullExpressionValue(view6, "findViewById(...)");
ActivityNavigation.openActivity(view6, CommonUtilsSettingsActivity.class, 14);
}
return true;
}

@Override
public boolean isDrawerEnabled(){
// Inverts selectMode: while selection mode is on this yields false and the drawer cannot be
// opened.
return !activity.selectMode;
}}
