/*
 * A singleton LoadState for a refused backfill request; the private constructor leaves INSTANCE as
 * the only value.
 */
package unnamed;

/**
 * A backfill was asked for while one is running.
 */
public final class BackfillAlreadyRunning implements LoadState {
    public static final BackfillAlreadyRunning INSTANCE = new BackfillAlreadyRunning();

    private BackfillAlreadyRunning() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof BackfillAlreadyRunning;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, which treats every BackfillAlreadyRunning as equal.
        return -273371151;
    }

    @Override
    public final String toString() {
        return "BackfillAlreadyRunning";
    }
}
