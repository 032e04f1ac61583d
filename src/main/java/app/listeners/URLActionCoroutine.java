package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;

import app.model.SaveLocation;
import model.URL;
import app.settings.SettingsAccess;
import app.utils.AppUtils;
import de.lemke.oneurl.R;
import de.lemke.oneurl.ui.URLActivity;

import java.io.ByteArrayOutputStream;

public final class URLActionCoroutine extends cb.j_2 implements kb.c_2{
public final int kind;
public Object activity;
public URLActionCoroutine(int i, ab.c_2 continuation){
// This constructor always uses kind 2 regardless of i, which only sets the arity in the
// superclass.
kind=2;
super(i, continuation);
}

@Override
public final Object i(Object obj, Object obj2){
switch(this.kind){
case 0:
ee.t_2 coroutineScope=(ee.t_2)obj;
// Kinds 0 and 1 build a fresh instance for the call, then run it with Unit and return Unit instead
// of its result.
URLActionCoroutine urlActionCoroutine=(URLActionCoroutine)o((ab.c_2)obj2, coroutineScope);
wa.n_2 unit=wa.n_2.a;
urlActionCoroutine.q(unit);
return unit;
case 1:
ee.t_2 coroutineScope2=(ee.t_2)obj;
URLActionCoroutine urlActionCoroutine2=(URLActionCoroutine)o((ab.c_2)obj2, coroutineScope2);
wa.n_2 unit2=wa.n_2.a;
urlActionCoroutine2.q(unit2);
return unit2;
default:
a1.e1_2 state=(a1.e1_2)obj;
return ((URLActionCoroutine)o((ab.c_2)obj2, state)).q(wa.n_2.a);
}
}

@Override
public final ab.c_2 o(ab.c_2 continuation, Object obj){
switch(this.kind){
case 0:
return new URLActionCoroutine((URLActivity)this.activity, continuation, 0);
case 1:
return new URLActionCoroutine((URLActivity)this.activity, continuation, 1);
default:
// For kind 2, the create argument becomes the state that is checked later.
URLActionCoroutine urlActionCoroutine=new URLActionCoroutine(2, continuation);
urlActionCoroutine.activity=obj;
return urlActionCoroutine;
}
}

@Override
public final Object q(Object obj){
try{
wa.n_2 unit=wa.n_2.a;
switch(this.kind){
case 0:
d8.b_2.f0(obj);
URLActivity urlActivity=(URLActivity)this.activity;
URL urlEntry=urlActivity.url;
if(urlEntry==null){
lb.j_2.j("url");
throw null;
}
String title=urlEntry.shortURL;
Bitmap qr=urlEntry.qr;
SettingsAccess settingsAccess=AppUtils.settings();
SaveLocation saveLocation=(SaveLocation)settingsAccess.saveLocationDelegate.s(settingsAccess, SettingsAccess.delegatedProperties[7]);
lb.j_2.e(title, "title");
lb.j_2.e(saveLocation, "saveLocation");
QRCodeDialog dialog=new QRCodeDialog();
Intent intent=new Intent();
AppUtils.putExtra(intent, new wa.g_2("key_title", title));
ByteArrayOutputStream stream=new ByteArrayOutputStream();
byte[] bytes;
try{
// The QR bitmap is sent to the dialog as PNG bytes at quality 100, since Intent extras cannot
// carry the Bitmap here.
qr.compress(Bitmap.CompressFormat.PNG, 100, stream);
bytes=stream.toByteArray();
}catch(Throwable e){
try{
throw e;
}finally{
// On failure the stream is closed with the original error attached before it is rethrown.
a.a_2.o(stream, e);
}
}
stream.close();
lb.j_2.d(bytes, "use(...)");
AppUtils.putExtra(intent, new wa.g_2("key_qr", bytes));
String location=saveLocation.toString();
AppUtils.putExtra(intent, new wa.g_2("key_save_location", location));
// Only the extras bundle is passed as the dialog arguments; the Intent itself is a builder.
dialog.O(intent.getExtras());
dialog.T(urlActivity.r(), null);
return unit;
case 1:
d8.b_2.f0(obj);
URLActivity urlActivity2;
a6.v_2 builder=new a6.v_2(urlActivity2=(URLActivity)this.activity, 4);
g.e_2 params=(g.e_2)builder.j;
params.d=params.a.getText(R.string.commonutils_delete);
params.f=params.a.getText(R.string.delete_url_message);
URLDialogListener listener=new URLDialogListener(urlActivity2, 0);
params.g=params.a.getText(R.string.commonutils_delete);
params.h=listener;
params.i=params.a.getText(R.string.oui_des_common_cancel);
// A null listener on cancel lets the dialog just dismiss.
params.j=null;
builder.a().show();
return unit;
default:
d8.b_2.f0(obj);
// Kind 2 yields true only when the state is not an a1.u0_2.
return !((a1.e1_2)this.activity instanceof a1.u0_2);
}
}catch(Throwable thrown){
throw sneakyThrow(thrown);
}
}

public URLActionCoroutine(URLActivity urlActivity, ab.c_2 continuation, int i){
kind=i;
activity=urlActivity;
super(2, continuation);
}

// Rethrows checked exceptions without declaring them
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
throw (T)thrown;
}
}
