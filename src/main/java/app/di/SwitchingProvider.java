/*
 * Resolves one dependency per call to get. It first fetches the application context from the
 * component's context module, then returns either the settings store from OneUrlApp's delegated
 * property or a newly built Room database, depending on the kind fixed at construction.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import app.di.OneUrlApp;
import app.di.SingletonComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import de.lemke.oneurl.data.database.AppDatabase;

/**
 * The singleton component's switching provider: kind 0 gives the user-settings DataStore, any
 * other kind the app's Room database.
 */
public final class SwitchingProvider implements Provider {
    public final int kind;
    public final SingletonComponent component;

    public SwitchingProvider(int kind, SingletonComponent component) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object get() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        if (kind == 0) {
            // Index 0 of the delegated properties is the property metadata that the delegate's
            // getValue needs to resolve the store for this context.
            return OneUrlApp.userSettingsStore.getValue(context, OneUrlApp.$$delegatedProperties[0]);
        }
        return Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME).build();
    }
}
