package unnamed;

/**
 * Stand-in for the statics of androidx.compose.ui.graphics.Color (a value class: the code passes
 * the packed long; for sRGB the ARGB int sits in the high 32 bits, see DrawScope.toArgb).
 */
public final class ColorValue {
    /** Color.Unspecified. */
    public static final long UNSPECIFIED = 16L;
    /** Read by the code before comparing colors (the Companion's class initialization). */
    public static final int initToken = 0;

    private ColorValue() {
    }

    /** Color.equals-impl0. */
    public static boolean same(long first, long second) {
        return first == second;
    }

    /** Color.toString-impl: "Color(r, g, b, a, sRGB IEC61966-2.1)". */
    public static String format(long color) {
        if (color == UNSPECIFIED) {
            return "Color(0.0, 0.0, 0.0, 0.0, Unspecified)";
        }
        int argb = DrawScope.toArgb(color);
        return "Color(" + ((argb >> 16 & 0xff) / 255.0f) + ", " + ((argb >> 8 & 0xff) / 255.0f) + ", " + ((argb & 0xff) / 255.0f) + ", "
                + ((argb >>> 24) / 255.0f) + ", sRGB IEC61966-2.1)";
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        int argb = DrawScope.toArgb(color);
        int a = Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f);
        return DrawScope.fromArgb(a << 24 | argb & 0xffffff);
    }

    /** Color(argb int). */
    public static long fromArgb(int argb) {
        return DrawScope.fromArgb(argb);
    }
}
