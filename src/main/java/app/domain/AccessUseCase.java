package app.domain;

import flow.Repository;

/** A use case over the saved-URL repository. */
public final class AccessUseCase {
    public final Repository repository;

    public AccessUseCase(Repository repository) {
        this.repository = repository;
    }
}
