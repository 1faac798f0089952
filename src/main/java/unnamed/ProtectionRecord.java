/*
 * Timestamped record that stores a protection code, an instant, an optional zone offset and
 * metadata. A static table maps the names "protected" and "unprotected" to the codes 1 and 2, and
 * a second map is built from that table. Equality, hashing and the text form cover all four
 * fields, and only the zone offset may be null.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProtectionRecord implements RecordInterface {
    public final RecordMetadata metadata;
    public final int protectionUsed;
    public final Instant time;
    public final ZoneOffset zoneOffset;
    /**
     * This table must be declared before the map on the next line, because static initialisers run
     * in order and that map is built from it.
     */
    public static final Map<String, Integer> protectionTypes = MapUtils.mapOf(new KeyValuePair("protected", 1), new KeyValuePair("unprotected", 2));
    public static final LinkedHashMap protectionTypesByName = MapTransforms.reverse(protectionTypes);

    public ProtectionRecord(int i, RecordMetadata recordMetadata, Instant instant, ZoneOffset zoneOffset) {
        this.time = instant;
        this.zoneOffset = zoneOffset;
        this.metadata = recordMetadata;
        this.protectionUsed = i;
    }

    @Override
    public final RecordMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final Instant getTime() {
        return this.time;
    }

    @Override
    public final ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtectionRecord)) {
            return false;
        }
        ProtectionRecord protectionRecord = (ProtectionRecord) other;
        // zoneOffset goes through a null-tolerant comparison because it may be null; time and
        // metadata are dereferenced directly, so they must be non-null.
        return this.protectionUsed == protectionRecord.protectionUsed && this.time.equals(protectionRecord.time) && ConditionUtils.areEqual(this.zoneOffset, protectionRecord.zoneOffset) && this.metadata.equals(protectionRecord.metadata);
    }

    public final int hashCode() {
        // Starts from 31 times the protection code and folds in time; zone offset (0 when null)
        // and then metadata are added after.
        int d = StringBuilderUtils.combineHash(this.time, Integer.hashCode(this.protectionUsed) * 31, 31);
        ZoneOffset zoneOffset = this.zoneOffset;
        return this.metadata.hashCode() + ((d + (zoneOffset != null ? zoneOffset.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SexualActivityRecord(time=");
        sb.append(this.time);
        sb.append(", zoneOffset=");
        sb.append(this.zoneOffset);
        sb.append(", protectionUsed=");
        sb.append(this.protectionUsed);
        sb.append(", metadata=");
        return StringBuilderUtils.appendClosing(sb, this.metadata, ')');
    }
}
