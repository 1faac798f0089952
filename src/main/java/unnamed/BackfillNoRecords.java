/*
 * A singleton LoadState for a backfill with nothing to send; INSTANCE is the only value.
 */
package unnamed;

/**
 * A backfill found no records to send.
 */
public final class BackfillNoRecords implements LoadState {
    public static final BackfillNoRecords INSTANCE = new BackfillNoRecords();

    private BackfillNoRecords() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof BackfillNoRecords;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, which treats every BackfillNoRecords as equal.
        return 1449276759;
    }

    @Override
    public final String toString() {
        return "BackfillNoRecords";
    }
}
