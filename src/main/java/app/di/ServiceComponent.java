package app.di;

/**
 * Scoped to the singleton; its provider is wrapped by n9.a_2.a once per instance.
 */
public final class ServiceComponent implements k9.a_2, k9.e_2, m9.a_2 {
    public final SingletonComponent singletonComponent;
    public final ServiceComponent self;
    public final n9.b_2 provider;

    public ServiceComponent(SingletonComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.provider = n9.a_2.a(new w8.a_2());
    }
}
