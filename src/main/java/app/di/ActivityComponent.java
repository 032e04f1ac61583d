package app.di;

import k9.g_2;

import urldata.SettingsCodec;
import app.listeners.ActivityBindings;
import app.listeners.ActivityEntryPoint;
import app.listeners.ActivityInjector;
import app.listeners.ActivityMembersInjector;
import app.listeners.FlowOwner;
import app.listeners.ClosedResult;

import android.app.Activity;

import de.lemke.oneurl.data.database.AppDatabase;

import flow.Repository;

/**
 * Per-activity component; it keeps no ServiceComponent reference even though one is passed in.
 */
public final class ActivityComponent implements g_2, m9.a_2, FlowOwner, ActivityInjector, ActivityEntryPoint, ActivityBindings, ClosedResult, ActivityMembersInjector {
    public final SingletonComponent singletonComponent;
    public final ActivityComponent self;
    public final Activity activity;

    public ActivityComponent(SingletonComponent singletonComponent, ServiceComponent serviceComponent, Activity activity) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    /**
     * Each call builds a new Repository around the dao of the singleton-scoped database.
     */
    public final Repository provideDao() {
        // Get the database that was provided by SingletonComponent
        AppDatabase database = (AppDatabase) singletonComponent.providerB.get();
        SettingsCodec dao = database.dao();
        // Null check
        if (dao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new Repository(dao);
    }

}
