/*
 * A stateless LoadState singleton: equals accepts any instance of the class, and hashCode and
 * toString return constants.
 */
package unnamed;

/**
 * A header is missing its name or its value.
 */
public final class MissingHeaderFields implements LoadState {
    public static final MissingHeaderFields INSTANCE = new MissingHeaderFields();

    /**
     * Private, so INSTANCE is the only instance created in this class.
     */
    private MissingHeaderFields() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof MissingHeaderFields;
    }

    @Override
    public final int hashCode() {
        return 1450517516;
    }

    @Override
    public final String toString() {
        return "MissingHeaderFields";
    }
}
