/*
 * A LoadState singleton with no data. Equality is by type alone, hashCode is a constant, and
 * toString returns the plain class name.
 */
package unnamed;

/**
 * The test ping did not reach the destination.
 */
public final class TestPingFailed implements LoadState {
    public static final TestPingFailed INSTANCE = new TestPingFailed();

    private TestPingFailed() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof TestPingFailed;
    }

    @Override
    public final int hashCode() {
        return -1303805279;
    }

    @Override
    public final String toString() {
        return "TestPingFailed";
    }
}
