/*
 * Immutable record of one mindfulness session, giving it value equality, hashing and a readable
 * form. title and uuid may be null. equals dereferences startTime, endTime, duration and source
 * directly, so those four must be non-null when comparing.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class MindfulnessData {
    public final String title;
    public final Instant startTime;
    public final Instant endTime;
    public final Duration duration;
    public final String source;
    public final String uuid;

    public MindfulnessData(String title, Instant startTime, Instant endTime, Duration duration, String source, String uuid) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MindfulnessData)) {
            return false;
        }
        MindfulnessData mindfulnessData = (MindfulnessData) obj;
        // title and uuid go through the null-tolerant Intrinsics.areEqual. The instants, the
        // duration and source use their own equals, so any single differing field makes the result
        // false.
        if (!Intrinsics.areEqual(this.title, mindfulnessData.title) || !this.startTime.equals(mindfulnessData.startTime) || !this.endTime.equals(mindfulnessData.endTime) || !this.duration.equals(mindfulnessData.duration) || !this.source.equals(mindfulnessData.source) || !Intrinsics.areEqual(this.uuid, mindfulnessData.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        String title = this.title;
        // Fields are folded in the order title, startTime, endTime, duration, source, uuid, with a
        // multiplier of 31 between steps. A null title or uuid contributes 0, so two records
        // differing only by a null versus an empty-hash value can collide.
        int hashCode = this.duration.hashCode() + HashHelper.mix(this.endTime, HashHelper.mix(this.startTime, (title == null ? 0 : title.hashCode()) * 31, 31), 31);
        String uuid = this.uuid;
        if (uuid != null) {
            i = uuid.hashCode();
        } else {
            i = 0;
        }
        return DataClassHelper.hashWith(hashCode * 31, 31, this.source) + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MindfulnessData(title=");
        sb.append(this.title);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", source=");
        // The source value, the uuid label and value, and the closing parenthesis are passed to
        // DataClassHelper.finishToString in output order.
        return DataClassHelper.finishToString(sb, this.source, ", uuid=", this.uuid, ")");
    }
}
