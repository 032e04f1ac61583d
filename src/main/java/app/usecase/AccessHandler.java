package app.usecase;

import flow.Repository;

/** Observes the saved URLs through the repository. */
public final class AccessHandler {
    public final Repository repository;

    public AccessHandler(Repository repository) {
        this.repository = repository;
    }
}
