/*
 * Cuts the styled ranges of a Label down to the span [start, end) and returns them with offsets
 * relative to start. A filter can keep only ranges whose item it accepts. It returns null for an
 * empty span or a label without ranges.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class LabelSlicer {
    public static final Label EMPTY_LABEL = new Label("");

    /**
     * Example: with a range [2,8) and a slice of start 3, end 6, the range overlaps. Its start
     * clamps to 3 and becomes 0, and its end clamps to 6 and becomes 3, giving [0,3).
     */
    public static final List sliceRanges(Label label, int start, int end, RangePredicate filter) {
        if (start != end) {
            List ranges = label.ranges;
            if (ranges != null) {
                int index = 0;
                if (start == 0 && end >= label.text.length()) {
                    if (filter == null) {
                        // A slice over the whole text without a filter returns the label's own
                        // list, not a copy, so changes to the result show in the label.
                        return ranges;
                    }
                    ArrayList list = new ArrayList<>(ranges.size());
                    int size = ranges.size();
                    for (; index < size; index++) {
                        Object range = ranges.get(index);
                        if ((Boolean) filter.invoke(((LabelRange) range).item)) {
                            list.add(range);
                        }
                    }
                    return list;
                }
                ArrayList list = new ArrayList<>(ranges.size());
                int size = ranges.size();
                for (; index < size; index++) {
                    LabelRange range = (LabelRange) ranges.get(index);
                    if (filter != null ? ((Boolean) filter.invoke(range.item)).booleanValue() : true) {
                        int rangeStart = range.start;
                        int rangeEnd = range.end;
                        // Ranges that fail the filter or lie outside the span are dropped, so the
                        // result may be empty but is never null here.
                        if (overlaps(start, end, rangeStart, rangeEnd)) {
                            String tag = range.tag;
                            LabelStyle item = (LabelStyle) range.item;
                            // Clamping into [start, end) before subtracting start keeps every
                            // result offset between 0 and end minus start.
                            int clippedStart = CoreUtils.coerceIn(range.start, start, end) - start;
                            int clippedEnd = CoreUtils.coerceIn(rangeEnd, start, end) - start;
                            list.add(new LabelRange(clippedStart, clippedEnd, item, tag));
                        }
                    }
                }
                return list;
            }
        }
        return null;
    }

    // true when the ranges intersect, or when either is empty and both begin at the same offset
    public static final boolean overlaps(int rangeA, int rangeB, int blockStart, int blockEnd) {
        // Ranges that only touch do not overlap: for (3, 6) and (6, 8), both terms are false. An
        // empty range (6, 6) against (6, 8) gives true through the first term.
        return (rangeA == rangeB | blockStart == blockEnd) & rangeA == blockStart | rangeA < blockEnd & blockStart < rangeB;
    }
}
