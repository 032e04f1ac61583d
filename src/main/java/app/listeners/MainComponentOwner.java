package app.listeners;

/** Marks the activity component as the injector of MainActivity (cast to in ActivityInjector). */
public interface MainComponentOwner {
}
