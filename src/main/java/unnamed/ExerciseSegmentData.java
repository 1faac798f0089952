/*
 * Immutable exercise segment value (an int type, start and end instants and a repetition count),
 * compared and hashed on all four fields.
 */
package unnamed;

import java.time.Instant;

public final class ExerciseSegmentData {
    public final int type;
    public final Instant startTime;
    public final Instant endTime;
    public final int repetitions;

    /**
     * The constructor takes repetitions second, before the two instants, while the fields list it
     * last; callers must follow the parameter order.
     */
    public ExerciseSegmentData(int type, int repetitions, Instant startTime, Instant endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.repetitions = repetitions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExerciseSegmentData)) {
            return false;
        }
        ExerciseSegmentData exerciseSegmentData = (ExerciseSegmentData) obj;
        return this.type == exerciseSegmentData.type && this.startTime.equals(exerciseSegmentData.startTime) && this.endTime.equals(exerciseSegmentData.endTime) && this.repetitions == exerciseSegmentData.repetitions;
    }

    @Override
    public final int hashCode() {
        // type is folded with startTime and then endTime using multiplier 31, and repetitions is
        // added at the end, since Integer.hashCode returns the int itself.
        return Integer.hashCode(this.repetitions) + StringBuilderUtils.hashCombine(this.endTime, StringBuilderUtils.hashCombine(this.startTime, Integer.hashCode(this.type) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ExerciseSegmentData(type=" + this.type + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", repetitions=" + this.repetitions + ")";
    }
}
