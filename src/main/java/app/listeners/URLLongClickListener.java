/*
 * Handles long presses: kinds 0 to 2 copy the long URL, the QR bitmap or the short URL of the
 * URLActivity held in payload, and any other kind starts editing through the EditorHost's editor.
 * Every path that returns reports the long press as consumed.
 */
package app.listeners;

import android.view.View;

import app.helpers.Utils;
import model.URL;
import de.lemke.oneurl.ui.URLActivity;
import kotlin.jvm.internal.Intrinsics;

public final class URLLongClickListener implements View.OnLongClickListener{
public final int kind;
public final Object payload;
public URLLongClickListener(int i, Object obj){
kind=i;
payload=obj;
}

@Override
public final boolean onLongClick(View view){
switch(this.kind){
case 0:
URLActivity urlActivity=(URLActivity)this.payload;
URL urlEntry=urlActivity.url;
if(urlEntry!=null){
Utils.copyToClipboard(urlActivity, urlEntry.getLongURL(), "Long URL");
} else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
break;
case 1:
URLActivity urlActivity1=(URLActivity)this.payload;
URL urlEntry1=urlActivity1.url;
if(urlEntry1!=null){
Utils.copyBitmap(urlEntry1.getQr(), urlActivity1);
break;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
case 2:
URLActivity urlActivity2=(URLActivity)this.payload;
URL urlEntry2=urlActivity2.url;
if(urlEntry2!=null){
Utils.copyToClipboard(urlActivity2, urlEntry2.getShortURL(), "Short URL");
break;
}else{
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
default:
// The editor may be null; then nothing is edited but the press is still consumed.
LongPressEditor editor=((EditorHost)this.payload).editor;
if(editor!=null){
editor.edit();
}
return true;
}
return true;
}}
