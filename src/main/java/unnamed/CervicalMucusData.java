/*
 * Immutable holder of five fields (appearance, sensation, time, source and an optional uuid), with
 * equality, hashing and a readable form that cover all five.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class CervicalMucusData {
    public final String appearance;
    public final String sensation;
    public final Instant time;
    public final String source;
    public final String uuid;

    public CervicalMucusData(String appearance, String sensation, Instant time, String source, String uuid) {
        this.appearance = appearance;
        this.sensation = sensation;
        this.time = time;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CervicalMucusData)) {
            return false;
        }
        CervicalMucusData cervicalMucusData = (CervicalMucusData) obj;
        // The first four fields are compared with equals, so they must be non-null on this side;
        // uuid goes through Intrinsics.areEqual, so two null uuids count as equal.
        return this.appearance.equals(cervicalMucusData.appearance) && this.sensation.equals(cervicalMucusData.sensation) && this.time.equals(cervicalMucusData.time) && this.source.equals(cervicalMucusData.source) && Intrinsics.areEqual(this.uuid, cervicalMucusData.uuid);
    }

    @Override
    public final int hashCode() {
        String uuid = this.uuid;
        // Folds appearance, sensation, time and source in that order with multiplier 31; the uuid
        // is added last and contributes 0 when null, which matches equals treating null uuids
        // alike.
        int hash = HashUtils.combine(StringBuilderUtils.hashCombine(this.time, HashUtils.combine(this.appearance.hashCode() * 31, 31, this.sensation), 31), 31, this.source);
        return hash + (uuid == null ? 0 : uuid.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.startBuilder("CervicalMucusData(appearance=", this.appearance, ", sensation=", this.sensation, ", time=");
        builder.append(this.time);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", uuid=");

        String uuid = this.uuid;
        // The uuid and the closing parenthesis are handed to finishString to end the text.
        return StringBuilderUtils.finishString(builder, uuid, ")");
    }
}
