/*
 * Value object pairing an item with start and end positions and a string tag. All four fields are
 * final and take part in equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public MutableRange(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MutableRange)) {
            return false;
        }
        MutableRange range = (MutableRange) other;
        // Item and tag are compared with null-safe equality, and the offsets with ==.
        return Intrinsics.areEqual(this.item, range.item)
                && this.start == range.start
                && this.end == range.end
                && Intrinsics.areEqual(this.tag, range.tag);
    }

    @Override
    public final int hashCode() {
        Object item = this.item;
        // Uses the same four fields as equals, so equal ranges hash alike; a null item contributes
        // 0.
        return this.tag.hashCode()
                + HashUtils.combine(
                        this.end, HashUtils.combine(this.start, (item == null ? 0 : item.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "MutableRange(item="
                + this.item
                + ", start="
                + this.start
                + ", end="
                + this.end
                + ", tag="
                + this.tag
                + ")";
    }
}
