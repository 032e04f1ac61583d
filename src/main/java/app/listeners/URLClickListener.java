package app.listeners;

import android.view.View;

import app.general.GeneralUtilsKt;
import app.helpers.Utils;
import app.model.SaveLocation;
import model.URL;
import app.settings.SettingsAccess;
import app.utils.AppUtils;
import de.lemke.oneurl.ui.URLActivity;

/**
 * The kind picks the button action for the shown URL entry: open, share, copy, save or show the QR
 * code.
 */
public final class URLClickListener implements View.OnClickListener{
public final int kind;
public final URLActivity activity;
public URLClickListener(URLActivity urlActivity, int i){
kind=i;
activity=urlActivity;
}

@Override
public final void onClick(View view){
switch(this.kind){
case 0:
URLActivity urlActivity=this.activity;
URL urlEntry=urlActivity.url;
// A null url means the entry was never loaded; lb.j_2.j reports the missing "url" and the throw
// after it is never reached normally.
if(urlEntry!=null){
// Case 0 opens the long URL, while case 7 opens the short one.
GeneralUtilsKt.openUrl(urlActivity, GeneralUtilsKt.parseUrl(urlEntry.longURL));
return;
}else{
lb.j_2.j("url");
throw null;
}
case 1:
URLActivity urlActivity1=this.activity;
URL urlEntry1=urlActivity1.url;
if(urlEntry1!=null){
Utils.shareText(urlActivity1, urlEntry1.longURL);
return;
}else{
lb.j_2.j("url");
throw null;
}
case 2:
URLActivity urlActivity2=this.activity;
int activityId2=URLActivity.ACTIVITY_ID;
// Case 2 launches the QR dialog coroutine in the activity's lifecycle scope, so it is cancelled
// when the activity is destroyed.
ee.w_2.q(androidx.lifecycle.t0_2.f(urlActivity2), null, new URLActionCoroutine(urlActivity2, null, 0), 3);
return;
case 3:
URLActivity urlActivity3=this.activity;
int activityId3=URLActivity.ACTIVITY_ID;
urlActivity3.handleAction();
return;
case 4:
URLActivity urlActivity4=this.activity;
URL urlEntry2=urlActivity4.url;
if(urlEntry2!=null){
Utils.copyToClipboard(urlActivity4, urlEntry2.shortURL, "Short URL");
return;
}else{
lb.j_2.j("url");
throw null;
}
case 5:
URLActivity urlActivity5=this.activity;
int activityId5=URLActivity.ACTIVITY_ID;
SettingsAccess settingsAccess=AppUtils.settings();
// The save location is read from settings on each click, so changes made in settings apply without
// restarting the activity.
SaveLocation saveLocation=(SaveLocation)settingsAccess.saveLocationDelegate.s(settingsAccess, SettingsAccess.delegatedProperties[7]);
URL urlEntry3=urlActivity5.url;
if(urlEntry3!=null){
AppUtils.saveQRCode(urlActivity5, saveLocation, urlEntry3.qr, urlEntry3.shortURL, urlActivity5.saveLauncher);
return;
}else{
lb.j_2.j("url");
throw null;
}
case 6:
URLActivity urlActivity6=this.activity;
URL urlEntry4=urlActivity6.url;
if(urlEntry4!=null){
Utils.shareBitmap(urlEntry4.qr, urlActivity6);
return;
}else{
lb.j_2.j("url");
throw null;
}
case 7:
URLActivity urlActivity7=this.activity;
URL urlEntry5=urlActivity7.url;
if(urlEntry5!=null){
GeneralUtilsKt.openUrl(urlActivity7, GeneralUtilsKt.parseUrl(urlEntry5.shortURL));
return;
}else{
lb.j_2.j("url");
throw null;
}
default:
URLActivity urlActivity8=this.activity;
URL urlEntry6=urlActivity8.url;
if(urlEntry6!=null){
Utils.shareText(urlActivity8, urlEntry6.shortURL);
return;
}else{
lb.j_2.j("url");
throw null;
}
}
}}
