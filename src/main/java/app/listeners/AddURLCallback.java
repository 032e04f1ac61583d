package app.listeners;

import app.datastore.ActivityCollector;
import app.dialog.DialogHolder;
import de.lemke.oneurl.ui.AddURLActivity;

/**
 * Kind 0 takes an Integer and kind 1 takes a DialogHolder; a mismatch fails at the cast.
 */
public final class AddURLCallback implements kb.b_2{
public final int kind;
public final AddURLActivity activity;
public AddURLCallback(AddURLActivity addURLActivity, int i){
kind=i;
activity=addURLActivity;
}

@Override
public final Object j(Object obj){
switch(this.kind){
case 0:
int i=(Integer)obj;
// The work runs in the activity lifecycle scope, and Unit is returned at once without waiting.
ee.w_2.q(androidx.lifecycle.t0_2.f(this.activity), null, new AddURLCoroutine(this.activity, i, null), 3);
return wa.n_2.a;
default:
DialogHolder dialogHolder=(DialogHolder)obj;
ee.w_2.q(androidx.lifecycle.t0_2.f(this.activity), null, new ActivityCollector(this.activity, dialogHolder, null, 1), 3);
return wa.n_2.a;
}
}}
