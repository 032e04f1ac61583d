/*
 * Suspend lambda with three behaviours chosen by kind: kind 0 shows a bottom sheet with a URL's QR
 * code, kind 1 asks for confirmation before deleting a URL, and kind 2 tests whether a DataStore
 * State is initialised. Every invoke goes through create, which builds a fresh instance with the
 * same kind carrying either the activity or the incoming State, and then runs invokeSuspend on
 * that instance. The shared activity field therefore holds a URLActivity for kinds 0 and 1 and a
 * State for kind 2.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;

import alerts.DialogBuilder;
import app.model.SaveLocation;
import alerts.DialogParams;
import model.URL;
import app.settings.CommonUtilsSettings;
import app.utils.AppUtils;
import de.lemke.oneurl.R;
import de.lemke.oneurl.ui.URLActivity;

import java.io.ByteArrayOutputStream;

import androidx.datastore.core.State;
import androidx.datastore.core.UnInitialized;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class URLActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object>{
public final int kind;
public Object activity;
/**
 * This constructor always sets kind 2; i is the arity passed on to SuspendLambda.
 */
public URLActionCoroutine(int i, Continuation continuation){
super(i, continuation);
kind=2;
}

@Override
public final Object invoke(Object obj, Object obj2){
switch(this.kind){
case 0:
CoroutineScope coroutineScope=(CoroutineScope)obj;
// Kinds 0 and 1 discard invokeSuspend's result and return Unit, while kind 2 returns the result
// itself.
URLActionCoroutine urlActionCoroutine=(URLActionCoroutine)create(coroutineScope, (Continuation)obj2);
Unit unit=Unit.INSTANCE;
urlActionCoroutine.invokeSuspend(unit);
return unit;
case 1:
CoroutineScope coroutineScope2=(CoroutineScope)obj;
URLActionCoroutine urlActionCoroutine2=(URLActionCoroutine)create(coroutineScope2, (Continuation)obj2);
Unit unit2=Unit.INSTANCE;
urlActionCoroutine2.invokeSuspend(unit2);
return unit2;
default:
State state=(State)obj;
return ((URLActionCoroutine)create(state, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
}
}

@Override
public final Continuation create(Object obj, Continuation continuation){
switch(this.kind){
case 0:
return new URLActionCoroutine((URLActivity)this.activity, continuation, 0);
case 1:
return new URLActionCoroutine((URLActivity)this.activity, continuation, 1);
default:
URLActionCoroutine urlActionCoroutine=new URLActionCoroutine(2, continuation);
// For kind 2 the argument to create is the State, stored in activity for invokeSuspend to test.
urlActionCoroutine.activity=obj;
return urlActionCoroutine;
}
}

@Override
public final Object invokeSuspend(Object obj){
try{
Unit unit=Unit.INSTANCE;
switch(this.kind){
case 0:
ResultKt.throwOnFailure(obj);
URLActivity urlActivity=(URLActivity)this.activity;
URL urlEntry=urlActivity.url;
// A missing url reports the uninitialised property; the throw null after it only ends the branch.
if(urlEntry==null){
Intrinsics.throwUninitializedPropertyAccessException("url");
throw null;
}
String title=urlEntry.getShortURL();
Bitmap qr=urlEntry.getQr();
CommonUtilsSettings settingsAccess=AppUtils.settings();
SaveLocation saveLocation=settingsAccess.getSaveLocation();
Intrinsics.checkNotNullParameter(title, "title");
Intrinsics.checkNotNullParameter(saveLocation, "saveLocation");
QrBottomSheetFragment dialog=new QrBottomSheetFragment();
Intent intent=new Intent();
AppUtils.putExtra(intent, new Pair("key_title", title));
// The QR bitmap is written as PNG into memory; PNG is lossless, so the quality value of 100 has no
// effect.
ByteArrayOutputStream stream=new ByteArrayOutputStream();
byte[] bytes;
try{
qr.compress(Bitmap.CompressFormat.PNG, 100, stream);
bytes=stream.toByteArray();
}catch(Throwable e){
try{
throw e;
}finally{
CloseableKt.closeFinally(stream, e);
}
}
stream.close();
Intrinsics.checkNotNullExpressionValue(bytes, "use(...)");
AppUtils.putExtra(intent, new Pair("key_qr", bytes));
// The save location travels as its string form, next to the title under key_title and the PNG
// bytes under key_qr.
String location=saveLocation.toString();
AppUtils.putExtra(intent, new Pair("key_save_location", location));
// The Intent only gathers the extras into a Bundle, which becomes the fragment's arguments.
dialog.setArguments(intent.getExtras());
dialog.show(urlActivity.getSupportFragmentManager(), null);
return unit;
case 1:
ResultKt.throwOnFailure(obj);
URLActivity urlActivity2;
DialogBuilder builder=new DialogBuilder(urlActivity2=(URLActivity)this.activity, 4);
DialogParams params=builder.params;
params.title=params.context.getText(R.string.commonutils_delete);
params.message=params.context.getText(R.string.delete_url_message);
// Confirming runs URLDialogListener kind 0 for this activity; the cancel button gets no listener.
URLDialogListener listener=new URLDialogListener(urlActivity2, 0);
params.positiveButtonText=params.context.getText(R.string.commonutils_delete);
params.positiveButtonListener=listener;
params.negativeButtonText=params.context.getText(R.string.oui_des_common_cancel);
params.negativeButtonListener=null;
builder.create().show();
return unit;
default:
ResultKt.throwOnFailure(obj);
// Kind 2 yields true only when the state is not UnInitialized.
return !(this.activity instanceof UnInitialized);
}
}catch(Throwable thrown){
// Every failure, including one rethrown by throwOnFailure, leaves through sneakyThrow unchanged.
throw sneakyThrow(thrown);
}
}

/**
 * Used for kinds 0 and 1; arity 2 matches invoke's (scope, continuation) arguments.
 */
public URLActionCoroutine(URLActivity urlActivity, Continuation continuation, int i){
super(2, continuation);
kind=i;
activity=urlActivity;
}

// Rethrows checked exceptions without declaring them
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
throw (T)thrown;
}
}
