/*
 * A LoadState value for a finished backfill, compared and hashed by its record count alone.
 */
package unnamed;

/**
 * A finished backfill that sent count records.
 */
public final class BackfillComplete implements LoadState {
    public final int count;

    public BackfillComplete(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackfillComplete)) {
            return false;
        }
        BackfillComplete other = (BackfillComplete) obj;
        // Equality is by count only: BackfillComplete(5) equals another BackfillComplete(5), and
        // both hash to Integer.hashCode(5), which is 5.
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "BackfillComplete(count=" + this.count + ")";
    }
}
