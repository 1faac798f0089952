/*
 * Tests a packed range for being a cursor by comparing its high and low ints; 0x0000000300000003
 * (start 3, end 3) is collapsed.
 */
package unnamed;

/**
 * Helpers of a text range packed in a long: start in the high 32 bits, end in the low 32 bits.
 */
public final class TextRanges {
    private TextRanges() {
    }

    // A collapsed range is a cursor: start and end are the same offset.
    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
