/*
 * Holds the outcome of one delivery attempt in three fields that never change after construction:
 * when it ran, its HTTP status, and the pending flag.
 */
package unnamed;

/**
 * The last delivery to a health home row (missing from the source; written from its caller,
 * BackfillScreenContent): when it ran, its HTTP status if it had one, and whether it went through
 * (pending, as the row reads it: such a delivery shows only its time).
 */
public final class FailureInfo {
    /**
     * Null when the delivery produced no HTTP status.
     */
    public final Integer httpStatus;
    public final long timestamp;
    public final boolean pending;

    public FailureInfo(Integer httpStatus, long timestamp, boolean pending) {
        this.httpStatus = httpStatus;
        this.timestamp = timestamp;
        this.pending = pending;
    }
}
