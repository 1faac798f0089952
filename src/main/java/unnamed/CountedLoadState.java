/*
 * Value object for the counts of one sync that serves both as a load state and as a delivery
 * report. Equality and hash use both counts, and its list of failed types is always empty.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A sync that sent synced records and wrote written received records.
 */
public final class CountedLoadState implements LoadState, DeliveryReport {
    public final int synced;
    public final int written;

    public CountedLoadState(int synced, int written) {
        this.synced = synced;
        this.written = written;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountedLoadState)) {
            return false;
        }
        CountedLoadState other = (CountedLoadState) obj;
        return this.synced == other.synced && this.written == other.written;
    }

    @Override
    public final int hashCode() {
        // For example, synced 2 and written 3 give 2 * 31 + 3 = 65, because Integer.hashCode of an
        // int is the int itself.
        return Integer.hashCode(this.synced) * 31 + Integer.hashCode(this.written);
    }

    @Override
    public final String toString() {
        return "CountedLoadState(synced=" + this.synced + ", written=" + this.written + ")";
    }

    /** Nothing that this sync sent was refused, so no type is listed. */
    @Override
    public final List getFailedTypes() {
        return Collections.emptyList();
    }
}
