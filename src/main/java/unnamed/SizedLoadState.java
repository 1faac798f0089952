/*
 * Records a health sync outcome as just the number of records sent. It serves both as a LoadState
 * and as a DeliveryReport that lists no failed types. Equality and hashing use count alone, so two
 * results with the same count compare equal.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A health sync that sent count records.
 */
public final class SizedLoadState implements LoadState, DeliveryReport {
    public final int count;

    public SizedLoadState(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizedLoadState)) {
            return false;
        }
        SizedLoadState other = (SizedLoadState) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "SizedLoadState(count=" + this.count + ")";
    }

    /** Nothing that this sync sent was refused, so no type is listed. */
    @Override
    public final List getFailedTypes() {
        // Collections.emptyList is shared and immutable, so a caller cannot add to the returned
        // list.
        return Collections.emptyList();
    }
}
