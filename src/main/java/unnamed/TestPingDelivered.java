/*
 * A LoadState singleton with no state. Every instance of the type compares equal, the hash is a
 * fixed constant, and toString gives the class name.
 */
package unnamed;

/**
 * The test ping reached the destination.
 */
public final class TestPingDelivered implements LoadState {
    public static final TestPingDelivered INSTANCE = new TestPingDelivered();

    private TestPingDelivered() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof TestPingDelivered;
    }

    @Override
    public final int hashCode() {
        return -1980094560;
    }

    @Override
    public final String toString() {
        return "TestPingDelivered";
    }
}
