/*
 * Runs per-activity field injection once a context is available, with the integer kind fixed at
 * construction choosing the activity: 0 is AddURLActivity, 1 GenerateQRCodeActivity, 2
 * HelpActivity, 3 MainActivity, 4 ProviderActivity and 5 URLActivity. Any other value runs
 * AppCompat delegate setup on a plain AppCompatActivity instead. Each injecting branch casts the
 * target, checks and sets its injected flag, and fetches the activity's generated component. It
 * then builds use cases from that component's singleton data-store provider and its provideDao
 * repository. The kind must match the target's runtime class, or the first cast fails with
 * ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.datastore.core.DataStore;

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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import de.lemke.oneurl.ui.URLActivity;
import flow.Repository;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityInjector implements OnContextAvailableListener{
/**
 * Chooses the branch taken in onContextAvailable and stays fixed for the listener's life.
 */
public final int kind;
/**
 * Activity whose fields are filled; its runtime class must agree with kind for the casts to
 * succeed.
 */
public final AppCompatActivity target;
public ActivityInjector(AppCompatActivity target, int i){
kind=i;
this.target=target;
}

@Override
public final void onContextAvailable(Context source){
// The source context is never read; every branch works from target alone.
switch(this.kind){
case 0:
AddURLActivity addURLActivity=(AddURLActivity)this.target;
// The injected flag limits injection to one run per activity, so a repeated callback leaves fields
// that are already set untouched.
if(!addURLActivity.injected){
addURLActivity.injected=true;
ActivityComponent addURLComponent=(ActivityComponent)(AddUrlComponentOwner)addURLActivity.generatedComponent();
// Each use case gets its own DataStoreAccess wrapper around whatever the provider returns for that
// particular get call.
addURLActivity.getUserSettings=new DataStoreUseCase(new DataStoreAccess((DataStore)addURLComponent.singletonComponent.dataStoreProvider.get()));
addURLActivity.dataStoreAction=new RepositoryAction(11, new DataStoreAccess((DataStore)addURLComponent.singletonComponent.dataStoreProvider.get()));
addURLActivity.updateUserSettings=new DataStoreUseCase(new DataStoreAccess((DataStore)addURLComponent.singletonComponent.dataStoreProvider.get()));
// The activity held by the component, not the cast target, backs both the ActivityAction and the
// ActivityTool.
Activity activity=addURLComponent.activity;
addURLActivity.activityAction=new ActivityAction(activity, new ActivityTool(activity, 3));
addURLActivity.activityTool=new ActivityTool(activity, 2);
// PreferenceUtils is built on the application context taken from the singleton component's context
// module.
Context context=ApplicationContextModule_ProvideContextFactory.provideContext(addURLComponent.singletonComponent.applicationContextModule);
addURLActivity.preferenceUtils=new PreferenceUtils(context, false);
addURLActivity.accessAction=new RepositoryAction(9, addURLComponent.provideDao());
addURLActivity.accessUseCase=new AccessUseCase(addURLComponent.provideDao());
}
return;
case 1:
GenerateQRCodeActivity generateQRCodeActivity=(GenerateQRCodeActivity)this.target;
if(!generateQRCodeActivity.injected){
generateQRCodeActivity.injected=true;
ActivityComponent qrComponent=(ActivityComponent)(QrComponentOwner)generateQRCodeActivity.generatedComponent();
generateQRCodeActivity.getUserSettings=new DataStoreUseCase(new DataStoreAccess((DataStore)qrComponent.singletonComponent.dataStoreProvider.get()));
generateQRCodeActivity.updateUserSettings=new DataStoreUseCase(new DataStoreAccess((DataStore)qrComponent.singletonComponent.dataStoreProvider.get()));
}
return;
case 2:
HelpActivity helpActivity=(HelpActivity)this.target;
if(!helpActivity.injected){
// HelpActivity receives no fields; only the flag is set and its component is fetched.
helpActivity.injected=true;
((HelpComponentOwner)helpActivity.generatedComponent()).getClass();
}
return;
case 3:
MainActivity mainActivity=(MainActivity)this.target;
if(!mainActivity.injected){
mainActivity.injected=true;
ActivityComponent mainComponent=(ActivityComponent)(MainComponentOwner)mainActivity.generatedComponent();
mainActivity.getUserSettings=new DataStoreUseCase(new DataStoreAccess((DataStore)mainComponent.singletonComponent.dataStoreProvider.get()));
mainActivity.updateUserSettings=new DataStoreUseCase(new DataStoreAccess((DataStore)mainComponent.singletonComponent.dataStoreProvider.get()));
// The three data-access members each receive the result of a separate provideDao call.
mainActivity.accessHandler=new AccessHandler(mainComponent.provideDao());
mainActivity.accessUseCase=new AccessUseCase(mainComponent.provideDao());
mainActivity.accessUpdateUseCase=new AccessUseCase(mainComponent.provideDao());
}
return;
case 4:
ProviderActivity providerActivity=(ProviderActivity)this.target;
if(!providerActivity.injected){
providerActivity.injected=true;
ActivityComponent providerComponent=(ActivityComponent)(ProviderComponentOwner)providerActivity.generatedComponent();
providerActivity.getUserSettings=new DataStoreUseCase(new DataStoreAccess((DataStore)providerComponent.singletonComponent.dataStoreProvider.get()));
providerActivity.updateUserSettings=new DataStoreUseCase(new DataStoreAccess((DataStore)providerComponent.singletonComponent.dataStoreProvider.get()));
}
return;
case 5:
URLActivity urlActivity=(URLActivity)this.target;
if(!urlActivity.injected){
urlActivity.injected=true;
ActivityComponent urlComponent=(ActivityComponent)(UrlComponentOwner)urlActivity.generatedComponent();
// The first repository is fetched once into a local; the update and delete use cases each call
// provideDao again.
Repository dataStoreAccess=urlComponent.provideDao();
SingletonComponent singletonComponent=urlComponent.singletonComponent;
urlActivity.accessUseCase=new AccessUseCase(dataStoreAccess);
urlActivity.accessUpdateUseCase=new AccessUseCase(urlComponent.provideDao());
urlActivity.accessDeleteUseCase=new AccessUseCase(urlComponent.provideDao());
Intrinsics.checkNotNullParameter((DataStore)singletonComponent.dataStoreProvider.get(), "dataStore");
Intrinsics.checkNotNullParameter((DataStore)singletonComponent.dataStoreProvider.get(), "dataStore");
}
return;
default:
// Reached for any kind outside 0 to 5; no injection happens and the target is treated as a plain
// AppCompatActivity.
AppCompatActivity hostActivity=this.target;
AppCompatDelegate delegate=hostActivity.getDelegate();
delegate.installViewFactory();
Bundle savedState=hostActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
// The view factory is installed before, and onCreate runs after, the saved-state lookup under
// "androidx:appcompat", so this order is kept.
delegate.onCreate(savedState);
return;
}
}}
