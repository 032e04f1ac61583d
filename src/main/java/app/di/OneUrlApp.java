/*
 * Application entry point that sets up app-wide state in two stages. Class loading creates the
 * user-settings preferences DataStore delegate, its Kotlin property metadata and a static
 * instance. onCreate then initialises the common settings with this application and only
 * afterwards builds the SingletonComponent, so that field stays null until onCreate has run.
 */
package app.di;

import android.app.Application;

import app.settings.CommonUtilsSettingsKt;

import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class OneUrlApp extends Application {

    public static final KProperty[] $$delegatedProperties;
    public static final OneUrlApp instance;

    public static final PreferenceDataStoreSingletonDelegate userSettingsStore;

    /** The app-wide Hilt component, built once the application has its context. */
    public SingletonComponent singletonComponent;

    static {
        // Metadata for the userSettingsStore delegate: a property with a Context receiver whose
        // getter returns a DataStore.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(CallableReference.NO_RECEIVER, OneUrlApp.class, "userSettingsStore", "getUserSettingsStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        $$delegatedProperties = new KProperty[]{Reflection.property1(propertyReference1Impl)};
        instance = new OneUrlApp();

        // No migrations: the preferencesDataStore default.
        Function1 factory = context -> CollectionsKt.emptyList();

        CoroutineDispatcher scope = Dispatchers.getIO();
        // SupervisorJob keeps one failed DataStore coroutine from cancelling the rest of the IO
        // scope.
        CompletableJob job = SupervisorKt.SupervisorJob(null);

        CoroutineScope scope2 = CoroutineScopeKt.CoroutineScope(scope.plus(job));
        // All settings reads and writes go through this one delegate and its IO scope.
        userSettingsStore = new PreferenceDataStoreSingletonDelegate("user_settings", null, factory, scope2);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CommonUtilsSettingsKt.getCommonUtilsSettings().init(this);
        singletonComponent = new SingletonComponent(new ApplicationContextModule(this));
    }
}
