package unnamed;

/**
 * Stand-in for androidx.compose.ui.unit.Dp as the widget code uses it: a boxed dp value that
 * compares with another, and the static compare of two raw dp floats (the value class form).
 */
public final class FloatValue implements Comparable<FloatValue> {
    /**
     * Without equals, same-valued boxes differ, unlike Dp.
     */
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }

    @Override
    public int compareTo(FloatValue other) {
        return Float.compare(this.value, other.value);
    }
}
