/*
 * Routes taps on URLActivity's controls to actions on its loaded url, with kind choosing the
 * action. The actions open, share or copy the long or short URL, save or share the QR bitmap, show
 * the QR bottom sheet through a coroutine, or call handleAction. Most kinds read activity.url at
 * click time and fail through Intrinsics if it has not been set.
 */
package app.listeners;

import android.view.View;

import app.general.GeneralUtilsKt;
import app.helpers.Utils;
import app.model.SaveLocation;
import model.URL;
import app.settings.CommonUtilsSettings;
import app.utils.AppUtils;
import de.lemke.oneurl.ui.URLActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
// A null url means the entry was never loaded; Intrinsics reports the missing "url" and the throw
// after it is never reached normally.
if(urlEntry!=null){
// Opens the long URL through parseUrl and openUrl; kind 7 does the same with the short URL.
GeneralUtilsKt.openUrl(urlActivity, GeneralUtilsKt.parseUrl(urlEntry.getLongURL()));
return;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
case 1:
URLActivity urlActivity1=this.activity;
URL urlEntry1=urlActivity1.url;
if(urlEntry1!=null){
Utils.shareText(urlActivity1, urlEntry1.getLongURL());
return;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
case 2:
URLActivity urlActivity2=this.activity;
// The QR sheet is built by URLActionCoroutine kind 0 on the lifecycle scope, so it is dropped if
// that scope is cancelled first.
BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(urlActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new URLActionCoroutine(urlActivity2, null, 0));
return;
case 3:
URLActivity urlActivity3=this.activity;
// Kind 3 reads no url and leaves the work to the activity's handleAction.
urlActivity3.handleAction();
return;
case 4:
URLActivity urlActivity4=this.activity;
URL urlEntry2=urlActivity4.url;
if(urlEntry2!=null){
// The clipboard entry is labelled "Short URL".
Utils.copyToClipboard(urlActivity4, urlEntry2.getShortURL(), "Short URL");
return;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
case 5:
URLActivity urlActivity5=this.activity;
CommonUtilsSettings settingsAccess=AppUtils.settings();
// The save location is read from settings at each tap, so a changed setting applies to the next
// save.
SaveLocation saveLocation=settingsAccess.getSaveLocation();
URL urlEntry3=urlActivity5.url;
if(urlEntry3!=null){
// The activity's saveLauncher is passed along with the QR bitmap and the short URL.
AppUtils.saveQRCode(urlActivity5, saveLocation, urlEntry3.getQr(), urlEntry3.getShortURL(), urlActivity5.saveLauncher);
return;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
case 6:
URLActivity urlActivity6=this.activity;
URL urlEntry4=urlActivity6.url;
if(urlEntry4!=null){
Utils.shareBitmap(urlEntry4.getQr(), urlActivity6);
return;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
case 7:
URLActivity urlActivity7=this.activity;
URL urlEntry5=urlActivity7.url;
if(urlEntry5!=null){
GeneralUtilsKt.openUrl(urlActivity7, GeneralUtilsKt.parseUrl(urlEntry5.getShortURL()));
return;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
default:
URLActivity urlActivity8=this.activity;
URL urlEntry6=urlActivity8.url;
if(urlEntry6!=null){
// Any kind above 7 shares the short URL as text.
Utils.shareText(urlActivity8, urlEntry6.getShortURL());
return;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
}
}}
