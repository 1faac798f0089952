/*
 * Fieldless LoadState reached through INSTANCE. The private constructor blocks other instances,
 * equals accepts any object of this class, and hashCode never varies.
 */
package unnamed;

/**
 * A header value holds characters other than tabs and visible ASCII.
 */
public final class InvalidHeaderValue implements LoadState {
    public static final InvalidHeaderValue INSTANCE = new InvalidHeaderValue();

    private InvalidHeaderValue() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof InvalidHeaderValue;
    }

    @Override
    public final int hashCode() {
        return -2078232435;
    }

    @Override
    public final String toString() {
        return "InvalidHeaderValue";
    }
}
