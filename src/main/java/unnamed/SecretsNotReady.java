/*
 * A singleton load state signalling that nothing was saved; every instance compares equal, and
 * hashCode returns one fixed value to match.
 */
package unnamed;

/**
 * The secure preferences are not ready, so nothing was saved.
 */
public final class SecretsNotReady implements LoadState {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final SecretsNotReady INSTANCE = new SecretsNotReady();

    private SecretsNotReady() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof SecretsNotReady;
    }

    @Override
    public final int hashCode() {
        return 1405041491;
    }

    @Override
    public final String toString() {
        return "SecretsNotReady";
    }
}
