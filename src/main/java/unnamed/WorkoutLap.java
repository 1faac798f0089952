/*
 * Value holder for one lap, with field-by-field equality, hashing and a readable toString.
 */
package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One lap of an exercise session: its span and, when recorded, its length in meters.
 */
public final class WorkoutLap {
    public final Instant startTime;
    public final Instant endTime;
    public final Double meters;

    public WorkoutLap(Instant startTime, Instant endTime, Double meters) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.meters = meters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutLap)) {
            return false;
        }
        WorkoutLap other = (WorkoutLap) obj;
        // The start and end are compared with equals, so both must be non-null. meters may be
        // null, and two null lengths count as equal.
        return this.startTime.equals(other.startTime) && this.endTime.equals(other.endTime) && Objects.equals(this.meters, other.meters);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal laps get equal hashes.
        return Objects.hash(this.startTime, this.endTime, this.meters);
    }

    @Override
    public final String toString() {
        return "WorkoutLap(startTime=" + this.startTime + ", endTime=" + this.endTime + ", meters=" + this.meters + ")";
    }
}
