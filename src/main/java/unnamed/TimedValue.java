/*
 * Immutable pairing of a value with a time and its TimeUnit, with equality, hashing and text built
 * from all three fields.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.internal.functions.ObjectHelper;

public final class TimedValue {
    public final long time;
    public final Object value;
    public final TimeUnit unit;

    /**
     * A null unit throws NullPointerException with the message "unit is null", while value may be
     * null.
     */
    public TimedValue(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        ObjectHelper.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TimedValue) {
            TimedValue timedValue = (TimedValue) obj;
            if (ObjectHelper.equals(this.value, timedValue.value) && this.time == timedValue.time && ObjectHelper.equals(this.unit, timedValue.unit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mixes the value's hash (0 for null), the time folded to an int and the unit's hash with
     * multiplier 31, so objects that are equal under equals get equal hashes.
     */
    public final int hashCode() {
        Object obj = this.value;
        long j = this.time;
        return ((((obj != null ? obj.hashCode() : 0) * 31) + ((int) (j ^ (j >>> 31)))) * 31) + this.unit.hashCode();
    }

    public final String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
