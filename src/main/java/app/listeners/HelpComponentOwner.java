package app.listeners;

/** Marks the activity component as the injector of HelpActivity (cast to in ActivityInjector). */
public interface HelpComponentOwner {
}
