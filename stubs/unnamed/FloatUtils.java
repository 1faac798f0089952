package unnamed;

/**
 * Stand-in for the statics of androidx.compose.ui.unit.Dp (a value class over a float).
 */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** Dp.equals-impl0. */
    public static boolean isEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** Dp.toString-impl: "12.0.dp", or "Dp.Unspecified" for NaN. */
    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
