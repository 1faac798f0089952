/*
 * The only LoadState value for a device without Health Connect. The private constructor leaves
 * INSTANCE alone, and equality, hash and text are fixed, as for a data object.
 */
package unnamed;

/**
 * Health Connect is not available on the device.
 */
public final class HealthConnectUnavailable implements LoadState {
    public static final HealthConnectUnavailable INSTANCE = new HealthConnectUnavailable();

    private HealthConnectUnavailable() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof HealthConnectUnavailable;
    }

    @Override
    public final int hashCode() {
        return -134826846;
    }

    @Override
    public final String toString() {
        return "HealthConnectUnavailable";
    }
}
