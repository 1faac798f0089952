/*
 * Value object for one basal body temperature reading in Celsius, with its instant, its source and
 * an optional uuid; equality and hashing cover all four fields, and uuid may be null.
 */
package unnamed;

import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class BasalBodyTemperature {
    public final double celsius;
    public final Instant time;
    public final String source;
    public final String uuid;

    public BasalBodyTemperature(double d, Instant instant, String source, String str) {
        this.celsius = d;
        this.time = instant;
        this.source = source;
        this.uuid = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BasalBodyTemperature)) {
                return false;
            }
            BasalBodyTemperature basalBodyTemperature = (BasalBodyTemperature) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
            // Double.hashCode; time and source are dereferenced and must be non-null.
            if (Double.compare(this.celsius, basalBodyTemperature.celsius) != 0 || !this.time.equals(basalBodyTemperature.time) || !this.source.equals(basalBodyTemperature.source) || !Intrinsics.areEqual(this.uuid, basalBodyTemperature.uuid)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Celsius, time and source are folded with multiplier 31 through the helpers, then the
        // uuid hash is added, with a null uuid adding 0.
        int iD = HashUtils.mixString(HashHelper.mix(this.time, Double.hashCode(this.celsius) * 31, 31), 31, this.source);
        String str = this.uuid;
        return iD + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BasalBodyTemperatureData(celsius=");
        sb.append(this.celsius);
        sb.append(", time=");
        sb.append(this.time);
        StringBuilders.appendPairs(sb, ", source=", this.source, ", uuid=", this.uuid);
        sb.append(")");
        return sb.toString();
    }
}
