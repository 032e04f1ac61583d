package app.listeners;

/** Marks the activity component as the injector of ProviderActivity (cast to in ActivityInjector). */
public interface ProviderComponentOwner {
}
