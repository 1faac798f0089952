/*
 * Value holder for an exercise session, with equality over all nine fields, a matching hash and a
 * toString that lists them. Laps and segments are raw Lists, so their element types are not
 * checked here.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

/**
 * One exercise session as WorkoutJson writes it: the Health Connect exercise type code as text,
 * the optional title, span and length, the record id, the app that wrote it, its laps
 * (WorkoutLap) and its segments (ExerciseSegmentData).
 */
public final class WorkoutSession {
    public final String type;
    public final String title;
    public final Instant startTime;
    public final Instant endTime;
    public final Duration duration;
    public final String uuid;
    public final String source;
    public final List laps;
    public final List segments;

    public WorkoutSession(String type, String title, Instant startTime, Instant endTime, Duration duration, String uuid, String source, List laps, List segments) {
        this.type = type;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.uuid = uuid;
        this.source = source;
        this.laps = laps;
        this.segments = segments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutSession)) {
            return false;
        }
        WorkoutSession other = (WorkoutSession) obj;
        // Only title and uuid go through Objects.equals and may be null; the other fields call
        // equals on this object's value, so they are expected to be set. Laps and segments compare
        // as lists, element by element and in order, so the same laps in another order make two
        // sessions unequal.
        return this.type.equals(other.type) && Objects.equals(this.title, other.title) && this.startTime.equals(other.startTime) && this.endTime.equals(other.endTime) && this.duration.equals(other.duration) && Objects.equals(this.uuid, other.uuid) && this.source.equals(other.source) && this.laps.equals(other.laps) && this.segments.equals(other.segments);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts nulls, so a null title or uuid hashes without error, and equal
        // sessions get equal hashes.
        return Objects.hash(this.type, this.title, this.startTime, this.endTime, this.duration, this.uuid, this.source, this.laps, this.segments);
    }

    @Override
    public final String toString() {
        return "WorkoutSession(type=" + this.type + ", title=" + this.title + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", duration=" + this.duration + ", uuid=" + this.uuid + ", source=" + this.source + ", laps=" + this.laps + ", segments=" + this.segments + ")";
    }
}
