package app.listeners;

import android.app.Activity;
import android.content.Context;

import app.data.DataStoreAccess;
import app.di.ActivityComponent;
import app.di.SingletonComponent;
import app.domain.AccessUseCase;
import app.domain.DataStoreUseCase;
import app.preferences.PreferenceUtils;
import app.tools.ActivityTool;
import app.usecase.AccessHandler;
import app.usecase.ActivityAction;
import app.usecase.RepositoryAction;
import de.lemke.oneurl.ui.AddURLActivity;
import de.lemke.oneurl.ui.GenerateQRCodeActivity;
import de.lemke.oneurl.ui.HelpActivity;
import de.lemke.oneurl.ui.MainActivity;
import de.lemke.oneurl.ui.ProviderActivity;
import de.lemke.oneurl.ui.URLActivity;

/**
 * One listener type serves several activities; the kind passed at construction selects which
 * activity's fields are filled in, so each value must match the concrete class of the target.
 */
public final class ActivityInjector implements c.b_2{
public final int kind;
public final g.k_2 target;
public ActivityInjector(g.k_2 target, int i){
kind=i;
this.target=target;
}

@Override
public final void a(b.q_2 source){
switch(this.kind){
case 0:
AddURLActivity addURLActivity=(AddURLActivity)this.target;
// The injected flag makes injection run at most once per activity instance, even if this callback
// fires again.
if(!addURLActivity.injected){
addURLActivity.injected=true;
ActivityComponent addURLComponent=(ActivityComponent)(AccessSite)addURLActivity.generatedComponent();
// Each use case gets its own DataStoreAccess wrapper, but every wrapper is built from the same
// singleton dataStoreProvider.
addURLActivity.getUserSettings=new DataStoreUseCase(new DataStoreAccess((a1.h)addURLComponent.singletonComponent.dataStoreProvider.get()));
addURLActivity.dataStoreAction=new RepositoryAction(11, new DataStoreAccess((a1.h)addURLComponent.singletonComponent.dataStoreProvider.get()));
addURLActivity.updateUserSettings=new DataStoreUseCase(new DataStoreAccess((a1.h)addURLComponent.singletonComponent.dataStoreProvider.get()));
Activity activity=addURLComponent.activity;
// The ActivityTool kind differs here (3 inside the action, 2 for the field), so the two are not
// interchangeable.
addURLActivity.activityAction=new ActivityAction(activity, new ActivityTool(activity, 3));
addURLActivity.activityTool=new ActivityTool(activity, 2);
Context context=addURLComponent.singletonComponent.applicationContextModule.i;
addURLActivity.preferenceUtils=new PreferenceUtils(context, false);
addURLActivity.accessAction=new RepositoryAction(9, addURLComponent.dataStoreAccess());
addURLActivity.accessUseCase=new AccessUseCase(addURLComponent.dataStoreAccess());
}
return;
case 1:
GenerateQRCodeActivity generateQRCodeActivity=(GenerateQRCodeActivity)this.target;
if(!generateQRCodeActivity.injected){
generateQRCodeActivity.injected=true;
ActivityComponent qrComponent=(ActivityComponent)(QrComponentOwner)generateQRCodeActivity.generatedComponent();
generateQRCodeActivity.getUserSettings=new DataStoreUseCase(new DataStoreAccess((a1.h)qrComponent.singletonComponent.dataStoreProvider.get()));
generateQRCodeActivity.updateUserSettings=new DataStoreUseCase(new DataStoreAccess((a1.h)qrComponent.singletonComponent.dataStoreProvider.get()));
}
return;
case 2:
HelpActivity helpActivity=(HelpActivity)this.target;
if(!helpActivity.injected){
helpActivity.injected=true;
((HelpComponentOwner)helpActivity.generatedComponent()).getClass();
}
return;
case 3:
MainActivity mainActivity=(MainActivity)this.target;
if(!mainActivity.injected){
mainActivity.injected=true;
ActivityComponent mainComponent=(ActivityComponent)(MainComponentOwner)mainActivity.generatedComponent();
mainActivity.getUserSettings=new DataStoreUseCase(new DataStoreAccess((a1.h)mainComponent.singletonComponent.dataStoreProvider.get()));
mainActivity.updateUserSettings=new DataStoreUseCase(new DataStoreAccess((a1.h)mainComponent.singletonComponent.dataStoreProvider.get()));
mainActivity.accessHandler=new AccessHandler(mainComponent.dataStoreAccess());
mainActivity.accessUseCase=new AccessUseCase(mainComponent.dataStoreAccess());
mainActivity.accessUpdateUseCase=new AccessUseCase(mainComponent.dataStoreAccess());
}
return;
case 4:
ProviderActivity providerActivity=(ProviderActivity)this.target;
if(!providerActivity.injected){
providerActivity.injected=true;
ActivityComponent providerComponent=(ActivityComponent)(ProviderComponentOwner)providerActivity.generatedComponent();
providerActivity.getUserSettings=new DataStoreUseCase(new DataStoreAccess((a1.h)providerComponent.singletonComponent.dataStoreProvider.get()));
providerActivity.updateUserSettings=new DataStoreUseCase(new DataStoreAccess((a1.h)providerComponent.singletonComponent.dataStoreProvider.get()));
}
return;
case 5:
URLActivity urlActivity=(URLActivity)this.target;
if(!urlActivity.injected){
urlActivity.injected=true;
ActivityComponent urlComponent=(ActivityComponent)(UrlComponentOwner)urlActivity.generatedComponent();
DataStoreAccess dataStoreAccess=urlComponent.dataStoreAccess();
SingletonComponent singletonComponent=urlComponent.singletonComponent;
urlActivity.accessUseCase=new AccessUseCase(dataStoreAccess);
urlActivity.accessUpdateUseCase=new AccessUseCase(urlComponent.dataStoreAccess());
urlActivity.accessDeleteUseCase=new AccessUseCase(urlComponent.dataStoreAccess());
// Both calls only check the provided store for null under the name "dataStore"; nothing is stored
// from them.
lb.j_2.e((a1.h)singletonComponent.dataStoreProvider.get(), "dataStore");
lb.j_2.e((a1.h)singletonComponent.dataStoreProvider.get(), "dataStore");
}
return;
// Any kind outside 0 to 5 runs the host's delegate setup instead of field injection.
default:
g.k_2 hostActivity=this.target;
g.p_2 delegate=hostActivity.p();
delegate.a();
((h8.d_2)hostActivity.l.k).q("androidx:appcompat");
// The delegate's a() and d() bracket the saved-state lookup under "androidx:appcompat", so this
// order is kept.
delegate.d();
return;
}
}}
