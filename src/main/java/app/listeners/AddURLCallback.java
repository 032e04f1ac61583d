/*
 * Turns a one-argument Kotlin function call into a coroutine launch on an AddURLActivity's
 * lifecycle scope, so the work ends when that scope is cancelled; kind 0 expects an Integer and
 * any other kind a DialogHolder.
 */
package app.listeners;

import app.datastore.ActivityCollector;
import app.dialog.DialogHolder;
import de.lemke.oneurl.ui.AddURLActivity;

public final class AddURLCallback implements kotlin.jvm.functions.Function1{
public final int kind;
public final AddURLActivity activity;
public AddURLCallback(AddURLActivity addURLActivity, int i){
kind=i;
activity=addURLActivity;
}

@Override
public final Object invoke(Object obj){
switch(this.kind){
case 0:
// The Integer is unboxed and handed to AddUrlCoroutine together with the activity.
int i=(Integer)obj;
kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddUrlCoroutine(this.activity, i));
return kotlin.Unit.INSTANCE;
default:
// The holder goes to ActivityCollector with a null third argument.
DialogHolder dialogHolder=(DialogHolder)obj;
kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivityCollector(this.activity, dialogHolder, null, 1));
return kotlin.Unit.INSTANCE;
}
}}
