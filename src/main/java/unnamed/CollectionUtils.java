/*
 * Static list helpers. The numeric ones unbox each element through Number, so an element that is
 * not a number throws ClassCastException.
 */
package unnamed;

import java.util.List;

/**
 * The list helpers that the sparkline's drawing (LinePathFunction) calls (missing from the
 * source; written from that caller): the least and greatest of numbers, and the first, the last
 * and all but the first of a list.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static double minValue(List values) {
        // An empty list gives positive infinity here, and negative infinity in maxValue, because
        // the loop never runs.
        double min = Double.POSITIVE_INFINITY;
        for (Object value : values) {
            min = Math.min(min, ((Number) value).doubleValue());
        }
        return min;
    }

    public static double maxValue(List values) {
        double max = Double.NEGATIVE_INFINITY;
        for (Object value : values) {
            max = Math.max(max, ((Number) value).doubleValue());
        }
        return max;
    }

    public static Object first(List values) {
        // first and last both throw on an empty list.
        return values.get(0);
    }

    public static Object last(List values) {
        return values.get(values.size() - 1);
    }

    /**
     * Returns a subList view backed by values, so later changes to values show through; an empty
     * list throws here too.
     */
    public static List tail(List values) {
        return values.subList(1, values.size());
    }
}
