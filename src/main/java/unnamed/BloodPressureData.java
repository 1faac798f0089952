/*
 * One blood pressure reading, held immutably, with value-based equality over all five fields.
 */
package unnamed;

import java.time.Instant;
import java.util.Objects;

/**
 * One blood pressure reading in mmHg, with its time, the app that wrote it and the record id.
 */
public final class BloodPressureData {
    public final double systolic;
    public final double diastolic;
    public final Instant time;
    public final String source;
    public final String uuid;

    public BloodPressureData(double systolic, double diastolic, Instant time, String source, String uuid) {
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.time = time;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BloodPressureData)) {
            return false;
        }
        BloodPressureData other = (BloodPressureData) obj;
        // Double.compare treats two NaN readings as equal and 0.0 and -0.0 as different, matching
        // the boxed hashing in hashCode. uuid alone may be null here, through Objects.equals.
        return Double.compare(this.systolic, other.systolic) == 0 && Double.compare(this.diastolic, other.diastolic) == 0 && this.time.equals(other.time) && this.source.equals(other.source) && Objects.equals(this.uuid, other.uuid);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes each field, and Double's hash uses the same bits as Double.compare.
        // So equal readings always hash alike.
        return Objects.hash(this.systolic, this.diastolic, this.time, this.source, this.uuid);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, for example BloodPressureData(systolic=120.0,
        // diastolic=80.0, …).
        return "BloodPressureData(systolic=" + this.systolic + ", diastolic=" + this.diastolic + ", time=" + this.time + ", source=" + this.source + ", uuid=" + this.uuid + ")";
    }
}
