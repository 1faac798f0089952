package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One measured value at one instant, as read from a Health Connect record (heart rate and speed
 * samples, weight, height, oxygen saturation...): the value in the unit the payload uses, the
 * time, the app that wrote it and the record id.
 */
public final class SampleData {
    public final double value;
    public final Instant time;
    public final String source;
    public final String uuid;

    public SampleData(double value, Instant time, String source, String uuid) {
        this.value = value;
        this.time = time;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SampleData)) {
            return false;
        }
        SampleData other = (SampleData) obj;
        return Double.compare(this.value, other.value) == 0 && this.time.equals(other.time) && this.source.equals(other.source) && Objects.equals(this.uuid, other.uuid);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.value, this.time, this.source, this.uuid);
    }

    @Override
    public final String toString() {
        return "SampleData(value=" + this.value + ", time=" + this.time + ", source=" + this.source + ", uuid=" + this.uuid + ")";
    }
}
