package app.listeners;

/** Marks the activity component as the injector of AddURLActivity (cast to in ActivityInjector). */
public interface AddUrlComponentOwner {
}
