/*
 * Immutable sample of one value over a time span, compared field by field so that equal reads
 * match in sets and maps.
 */
package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One value over a time span, as read from a Health Connect interval record (steps, distance,
 * calories, hydration...): the value in the unit the payload uses, the span, the app that wrote it
 * and the record id.
 */
public final class IntervalData {
    public final double value;
    public final Instant startTime;
    public final Instant endTime;
    public final String source;
    public final String uuid;

    public IntervalData(double value, Instant startTime, Instant endTime, String source, String uuid) {
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntervalData)) {
            return false;
        }
        IntervalData other = (IntervalData) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==. startTime,
        // endTime and source are dereferenced here and throw NullPointerException if null, while
        // uuid may be null on either side.
        return Double.compare(this.value, other.value) == 0 && this.startTime.equals(other.startTime) && this.endTime.equals(other.endTime) && this.source.equals(other.source) && Objects.equals(this.uuid, other.uuid);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes value to a Double, whose hash agrees with Double.compare, so equal
        // objects always hash alike; a null uuid hashes as 0.
        return Objects.hash(this.value, this.startTime, this.endTime, this.source, this.uuid);
    }

    @Override
    public final String toString() {
        return "IntervalData(value=" + this.value + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", source=" + this.source + ", uuid=" + this.uuid + ")";
    }
}
