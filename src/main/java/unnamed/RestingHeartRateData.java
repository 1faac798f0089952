/*
 * Immutable resting heart-rate reading: a whole beats-per-minute value, its time, a source text
 * and an optional uuid, with value equality and a text form.
 */
package unnamed;

import java.time.Instant;

public final class RestingHeartRateData {

    public final long beatsPerMinute;
    public final Instant time;
    public final String source;
    public final String uuid;

    /**
     * Parameters come in the order bpm, source, uuid, time, which differs from the field order.
     */
    public RestingHeartRateData(long bpm, String source, String uuid, Instant time) {
        this.beatsPerMinute = bpm;
        this.time = time;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RestingHeartRateData)) {
                return false;
            }
            RestingHeartRateData data = (RestingHeartRateData) other;
            // time and source are dereferenced, so they must be non-null; uuid is compared
            // null-safely.
            if (this.beatsPerMinute != data.beatsPerMinute || !this.time.equals(data.time) || !this.source.equals(data.source) || !kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, data.uuid)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds bpm, time and source with 31 multipliers, then adds the uuid hash, or 0 when uuid
        // is null.
        return HashUtils.mixString(MethodToId.mixObject(this.time, Long.hashCode(this.beatsPerMinute) * 31, 31), 31, this.source) + (this.uuid == null ? 0 : this.uuid.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RestingHeartRateData(bpm=");
        sb.append(this.beatsPerMinute);
        sb.append(", time=");
        sb.append(this.time);
        StringBuilders.appendPairs(sb, ", source=", this.source, ", uuid=", this.uuid);
        return sb.append(")").toString();
    }
}
