/*
 * Stateless LoadState singleton. Equality is by class, the hash is a fixed constant and toString
 * returns the class name, so INSTANCE compares and prints predictably.
 */
package unnamed;

/**
 * A header name is not a valid token.
 */
public final class InvalidHeaderName implements LoadState {
    public static final InvalidHeaderName INSTANCE = new InvalidHeaderName();

    private InvalidHeaderName() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof InvalidHeaderName;
    }

    @Override
    public final int hashCode() {
        return -898562065;
    }

    @Override
    public final String toString() {
        return "InvalidHeaderName";
    }
}
