/*
 * Service-level component that keeps a link to the app-wide SingletonComponent plus a provider
 * that creates RetainedLifecycleImpl objects.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scoped to the singleton; its provider is wrapped by DoubleCheck once per instance.
 */
public final class ServiceComponent implements GeneratedComponent {
    public final SingletonComponent singletonComponent;
    public final ServiceComponent self;
    public final Provider provider;

    public ServiceComponent(SingletonComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        // After the first get, DoubleCheck hands back the same RetainedLifecycleImpl for this
        // component rather than building another.
        this.provider = DoubleCheck.provider(RetainedLifecycleImpl::new);
    }
}
