/*
 * Reports a finished screen-time sync as both a load state and a delivery report, carrying only
 * the number of apps sent; two instances are equal exactly when their counts match, and the
 * failed-type list is always empty.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A screen-time sync that sent count apps.
 */
public final class ScreenTimeSynced implements LoadState, DeliveryReport {
    public final int count;

    public ScreenTimeSynced(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenTimeSynced)) {
            return false;
        }
        ScreenTimeSynced other = (ScreenTimeSynced) obj;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // Hashes only the field that equals compares, so equal counts give equal hashes.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "ScreenTimeSynced(count=" + this.count + ")";
    }

    /** Nothing that this sync sent was refused, so no type is listed. */
    @Override
    public final List getFailedTypes() {
        return Collections.emptyList();
    }
}
