package app.usecase;

/** A use case over a repository; kind tells which one (11: user settings, 9: saved URLs). */
public final class RepositoryAction {
    public final int kind;
    /**
     * Stored untyped, so its type depends on kind.
     */
    public final Object repository;

    public RepositoryAction(int kind, Object repository) {
        this.kind = kind;
        this.repository = repository;
    }
}
