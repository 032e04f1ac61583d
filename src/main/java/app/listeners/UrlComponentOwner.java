package app.listeners;

/** Marks the activity component as the injector of URLActivity (cast to in ActivityInjector). */
public interface UrlComponentOwner {
}
