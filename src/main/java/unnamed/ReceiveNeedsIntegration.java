/*
 * A LoadState with no fields, held as one shared instance, which the receive screen turns into a
 * message.
 */
package unnamed;

/**
 * Receiving was turned on without an integration to receive from.
 */
public final class ReceiveNeedsIntegration implements LoadState {
    public static final ReceiveNeedsIntegration INSTANCE = new ReceiveNeedsIntegration();

    private ReceiveNeedsIntegration() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Any instance of the class counts as equal, and the fixed hash keeps hashCode consistent
        // with that.
        return this == obj || obj instanceof ReceiveNeedsIntegration;
    }

    @Override
    public final int hashCode() {
        return 1956653018;
    }

    @Override
    public final String toString() {
        return "ReceiveNeedsIntegration";
    }
}
