/*
 * Holds the delivery log's counts and newest timestamp as one immutable value with value-based
 * equality. equals and hashCode cover all nine fields, so two summaries built from the same
 * figures compare equal and can serve as a stable state or key. toString lists every field in
 * declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The figures of the delivery log: failures over all entries; sent and unsent entries, the items
 * they carried and the newest delivery over the visible ones; and per category the sent and the
 * visible entries (health first, then screen time).
 */
public final class LogSummary {
    public final int failedCount;
    public final int unsentCount;
    public final int sentCount;
    public final int totalPayloadItems;
    /**
     * A boxed Long, so it may be null; equals compares it with Intrinsics.areEqual and hashCode
     * maps null to 0.
     */
    public final Long lastTimestamp;
    public final int stepsCount;
    public final int allStepsCount;
    public final int screenCount;
    public final int allScreenCount;

    public LogSummary(int failedCount, int unsentCount, int sentCount, int totalPayloadItems, Long lastTimestamp, int stepsCount,
            int allStepsCount, int screenCount, int allScreenCount) {
        this.failedCount = failedCount;
        this.unsentCount = unsentCount;
        this.sentCount = sentCount;
        this.totalPayloadItems = totalPayloadItems;
        this.lastTimestamp = lastTimestamp;
        this.stepsCount = stepsCount;
        this.allStepsCount = allStepsCount;
        this.screenCount = screenCount;
        this.allScreenCount = allScreenCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogSummary)) {
            return false;
        }
        LogSummary other = (LogSummary) obj;
        // Compares every field that hashCode folds, so equal summaries always get equal hashes.
        return this.failedCount == other.failedCount && this.unsentCount == other.unsentCount && this.sentCount == other.sentCount
                && this.totalPayloadItems == other.totalPayloadItems && Intrinsics.areEqual(this.lastTimestamp, other.lastTimestamp)
                && this.stepsCount == other.stepsCount && this.allStepsCount == other.allStepsCount && this.screenCount == other.screenCount
                && this.allScreenCount == other.allScreenCount;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31, wrapping on int overflow; for
        // example, a summary whose only nonzero field is allScreenCount=1 and whose lastTimestamp
        // is null hashes to 1.
        int result = ((this.failedCount * 31 + this.unsentCount) * 31 + this.sentCount) * 31 + this.totalPayloadItems;
        result = result * 31 + (this.lastTimestamp == null ? 0 : this.lastTimestamp.hashCode());
        return (((result * 31 + this.stepsCount) * 31 + this.allStepsCount) * 31 + this.screenCount) * 31 + this.allScreenCount;
    }

    @Override
    public final String toString() {
        return "LogSummary(failedCount=" + this.failedCount + ", unsentCount=" + this.unsentCount + ", sentCount=" + this.sentCount
                + ", totalPayloadItems=" + this.totalPayloadItems + ", lastTimestamp=" + this.lastTimestamp + ", stepsCount="
                + this.stepsCount + ", allStepsCount=" + this.allStepsCount + ", screenCount=" + this.screenCount + ", allScreenCount="
                + this.allScreenCount + ")";
    }
}
