/*
 * Holds one sleep session as an immutable value with field-wise equality. duration is stored as
 * given and not computed from the two instants, so nothing here keeps it equal to end minus start.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

/**
 * One sleep session: its span and length, the optional title, the app that wrote it and the
 * record id.
 */
public final class SleepData {
    public final Instant sessionStartTime;
    public final Instant sessionEndTime;
    public final Duration duration;
    public final String title;
    public final String source;
    public final String uuid;

    public SleepData(Instant sessionStartTime, Instant sessionEndTime, Duration duration, String title, String source, String uuid) {
        this.sessionStartTime = sessionStartTime;
        this.sessionEndTime = sessionEndTime;
        this.duration = duration;
        this.title = title;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepData)) {
            return false;
        }
        SleepData other = (SleepData) obj;
        // Only title and uuid are compared with the null-tolerant Objects.equals. A null start,
        // end, duration or source in this object makes equals throw a NullPointerException.
        return this.sessionStartTime.equals(other.sessionStartTime) && this.sessionEndTime.equals(other.sessionEndTime) && this.duration.equals(other.duration) && Objects.equals(this.title, other.title) && this.source.equals(other.source) && Objects.equals(this.uuid, other.uuid);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts nulls and covers the same six fields as equals, so equal sessions
        // always hash alike.
        return Objects.hash(this.sessionStartTime, this.sessionEndTime, this.duration, this.title, this.source, this.uuid);
    }

    @Override
    public final String toString() {
        return "SleepData(sessionStartTime=" + this.sessionStartTime + ", sessionEndTime=" + this.sessionEndTime + ", duration=" + this.duration + ", title=" + this.title + ", source=" + this.source + ", uuid=" + this.uuid + ")";
    }
}
