/*
 * An immutable value for one logged event without a measured value. Two events are equal only when
 * all four fields match, and hashing uses the same four fields.
 */
package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One logged event without a measured value (intermenstrual bleeding, menstruation flow, sexual
 * activity): the kind Health Connect gives it, if any, its time, the app that wrote it and the
 * record id.
 */
public final class EventData {
    public final String kind;
    public final Instant time;
    public final String source;
    public final String uuid;

    public EventData(String kind, Instant time, String source, String uuid) {
        this.kind = kind;
        this.time = time;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventData)) {
            return false;
        }
        EventData other = (EventData) obj;
        // kind and uuid may be null and are compared through Objects.equals. This instance's time
        // and source are called directly, so equals needs them to be non-null.
        return Objects.equals(this.kind, other.kind) && this.time.equals(other.time) && this.source.equals(other.source) && Objects.equals(this.uuid, other.uuid);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts null in any field and mixes the same four fields that equals
        // compares.
        return Objects.hash(this.kind, this.time, this.source, this.uuid);
    }

    @Override
    public final String toString() {
        return "EventData(kind=" + this.kind + ", time=" + this.time + ", source=" + this.source + ", uuid=" + this.uuid + ")";
    }
}
