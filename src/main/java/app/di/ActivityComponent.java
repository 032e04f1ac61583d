/*
 * Per-activity dependency component that keeps the app-wide SingletonComponent and the Activity it
 * was built for, and acts as owner for several screen interfaces. Its one provider method reads
 * from the singleton's database provider, so every repository it builds talks to the same
 * AppDatabase instance.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import urldata.UrlDao;
import app.listeners.AddUrlComponentOwner;
import app.listeners.HelpComponentOwner;
import app.listeners.MainComponentOwner;
import app.listeners.ProviderComponentOwner;
import app.listeners.QrComponentOwner;
import app.listeners.UrlComponentOwner;

import android.app.Activity;

import de.lemke.oneurl.data.database.AppDatabase;

import flow.Repository;

public final class ActivityComponent implements GeneratedComponent, AddUrlComponentOwner, QrComponentOwner, HelpComponentOwner, MainComponentOwner, ProviderComponentOwner, UrlComponentOwner {
    public final SingletonComponent singletonComponent;
    public final ActivityComponent self;
    public final Activity activity;

    public ActivityComponent(SingletonComponent singletonComponent, ServiceComponent serviceComponent, Activity activity) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    /**
     * Returns a new Repository on each call; only the wrapped dao comes from the shared,
     * DoubleCheck-cached database.
     */
    public final Repository provideDao() {
        // Get the database that was provided by SingletonComponent
        AppDatabase database = (AppDatabase) singletonComponent.databaseProvider.get();
        UrlDao dao = database.dao();
        // Null check
        if (dao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new Repository(dao);
    }

}
