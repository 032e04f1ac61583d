package app.di;

/** Marks the singleton component as the injector of OneUrlApp. */
public interface AppInjector {
}
