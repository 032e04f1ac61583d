package app.di;

import app.providers.QrSizeCoroutine;

public final class SingletonComponent implements h9.a_2, k9.c_2, m9.a_2, AppInjector {
    public final g6.b_2 appModule;
    public final SingletonComponent self;
    public final n9.b_2 providerA;
    public final n9.b_2 providerB;

    /**
     * providerB supplies the AppDatabase that ActivityComponent casts; both providers share this
     * component, built with kinds 0 and 1.
     */
    public SingletonComponent(g6.b_2 appModule) {
        this.self = this;
        this.appModule = appModule;
        this.providerA = n9.a_2.a(new QrSizeCoroutine(0, this));
        this.providerB = n9.a_2.a(new QrSizeCoroutine(1, this));
    }
}
