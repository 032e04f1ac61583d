package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponent implements GeneratedComponent, AppInjector {
    public final ApplicationContextModule applicationContextModule;
    public final SingletonComponent self;
    public final Provider dataStoreProvider;
    public final Provider databaseProvider;

    /**
     * dataStoreProvider supplies the user-settings DataStore and databaseProvider the AppDatabase that
     * ActivityComponent casts; both providers share this
     * component, built with kinds 0 and 1.
     */
    public SingletonComponent(ApplicationContextModule appModule) {
        this.self = this;
        this.applicationContextModule = appModule;
        this.dataStoreProvider = DoubleCheck.provider(new SwitchingProvider(0, this));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(1, this));
    }
}
