package unnamed;

/**
 * Stand-in for androidx.compose.ui.unit.Constraints (a value class, so the compiled code passes a
 * long and calls statics), its Companion and ConstraintsKt. Packing here: min width, max width,
 * min height, max height, 16 bits each from the high end; a max of 0xFFFF means unbounded
 * (Integer.MAX_VALUE, Constraints.Infinity).
 */
public final class Constraints {
    public static final int Infinity = Integer.MAX_VALUE;
    /**
     * Values above 65534 are clamped to it in this stub, unlike Compose, which gives the larger
     * dimension more bits and throws when a size still cannot be packed.
     */
    private static final int LIMIT = 0xFFFE;

    private Constraints() {
    }

    private static long packMin(int value) {
        return Math.max(0, Math.min(value, LIMIT));
    }

    private static long packMax(int value) {
        return value == Infinity ? 0xFFFF : Math.max(0, Math.min(value, LIMIT));
    }

    private static int unpackMax(long bits) {
        return bits == 0xFFFF ? Infinity : (int) bits;
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight). */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth < minWidth || maxHeight < minHeight || minWidth < 0 || minHeight < 0) {
            throw new IllegalArgumentException("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ") and maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")");
        }
        return packMin(minWidth) << 48 | packMax(maxWidth) << 32 | packMin(minHeight) << 16 | packMax(maxHeight);
    }

    /** Constraints$default: bits of mask 1, 2, 4, 8 take 0, Infinity, 0, Infinity for the four values. */
    public static long createWithDefaults$default(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? Infinity : maxWidth, (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? Infinity : maxHeight);
    }

    public static long fixed(int width, int height) {
        return create(width, width, height, height);
    }

    public static long fixedWidth(int width) {
        return create(width, width, 0, Infinity);
    }

    public static long fixedHeight(int height) {
        return create(0, Infinity, height, height);
    }

    public static int getMinWidth(long constraints) {
        return (int) (constraints >>> 48 & 0xFFFF);
    }

    public static int getMaxWidth(long constraints) {
        return unpackMax(constraints >>> 32 & 0xFFFF);
    }

    public static int getMinHeight(long constraints) {
        return (int) (constraints >>> 16 & 0xFFFF);
    }

    public static int getMaxHeight(long constraints) {
        return unpackMax(constraints & 0xFFFF);
    }

    public static boolean getHasBoundedWidth(long constraints) {
        return getMaxWidth(constraints) != Infinity;
    }

    public static boolean getHasBoundedHeight(long constraints) {
        return getMaxHeight(constraints) != Infinity;
    }

    public static boolean getHasFixedWidth(long constraints) {
        return getMaxWidth(constraints) == getMinWidth(constraints);
    }

    public static boolean getHasFixedHeight(long constraints) {
        return getMaxHeight(constraints) == getMinHeight(constraints);
    }

    // the names the compiled code uses for the same getters
    public static int minWidth(long constraints) {
        return getMinWidth(constraints);
    }

    public static int maxWidth(long constraints) {
        return getMaxWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return getMinHeight(constraints);
    }

    public static int maxHeight(long constraints) {
        return getMaxHeight(constraints);
    }

    public static int minWidthOf(long constraints) {
        return getMinWidth(constraints);
    }

    public static int maxWidthOf(long constraints) {
        return getMaxWidth(constraints);
    }

    public static int minHeightOf(long constraints) {
        return getMinHeight(constraints);
    }

    public static int maxHeightOf(long constraints) {
        return getMaxHeight(constraints);
    }

    public static boolean isBoundedWidth(long constraints) {
        return getHasBoundedWidth(constraints);
    }

    public static boolean isBoundedHeight(long constraints) {
        return getHasBoundedHeight(constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return getHasBoundedWidth(constraints);
    }

    public static boolean hasBoundedHeight(long constraints) {
        return getHasBoundedHeight(constraints);
    }

    /** copy$default: bits of mask 1, 2, 4, 8 keep the old min width, max width, min height, max height. */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? getMinWidth(constraints) : minWidth, (mask & 2) != 0 ? getMaxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? getMinHeight(constraints) : minHeight, (mask & 8) != 0 ? getMaxHeight(constraints) : maxHeight);
    }

    /** The constraints with the minimums dropped. */
    public static long loose(long constraints) {
        return create(0, getMaxWidth(constraints), 0, getMaxHeight(constraints));
    }

    public static int constrainWidth(long constraints, int width) {
        return Math.max(getMinWidth(constraints), Math.min(width, getMaxWidth(constraints)));
    }

    public static int constrainHeight(long constraints, int height) {
        return Math.max(getMinHeight(constraints), Math.min(height, getMaxHeight(constraints)));
    }

    /** ConstraintsKt.constrain: the constraints of the second kept within the first. */
    public static long constrain(long outer, long inner) {
        int minW = constrainWidth(outer, getMinWidth(inner));
        int maxW = constrainWidth(outer, getMaxWidth(inner));
        int minH = constrainHeight(outer, getMinHeight(inner));
        int maxH = constrainHeight(outer, getMaxHeight(inner));
        return create(minW, Math.max(minW, maxW), minH, Math.max(minH, maxH));
    }

    /** ConstraintsKt.offset: the constraints shrunk (or grown) by horizontal and vertical amounts. */
    public static long offset(long constraints, int horizontal, int vertical) {
        int maxW = getMaxWidth(constraints);
        int maxH = getMaxHeight(constraints);
        int minW = Math.max(0, getMinWidth(constraints) + horizontal);
        int minH = Math.max(0, getMinHeight(constraints) + vertical);
        int newMaxW = maxW == Infinity ? Infinity : Math.max(minW, maxW + horizontal);
        int newMaxH = maxH == Infinity ? Infinity : Math.max(minH, maxH + vertical);
        return create(minW, newMaxW, minH, newMaxH);
    }

    public static String toString(long constraints) {
        int maxW = getMaxWidth(constraints);
        int maxH = getMaxHeight(constraints);
        return "Constraints(minWidth = " + getMinWidth(constraints) + ", maxWidth = " + (maxW == Infinity ? "Infinity" : String.valueOf(maxW))
                + ", minHeight = " + getMinHeight(constraints) + ", maxHeight = " + (maxH == Infinity ? "Infinity" : String.valueOf(maxH)) + ")";
    }
}
