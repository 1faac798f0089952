package unnamed;

/**
 * Stand-in for androidx.compose.ui.unit.Density: converts dp and sp (plain floats here, as the
 * compiled code passes them) to pixels.
 */
public interface DensityScope {
    float getDensity();

    float getFontScale();

    /** Dp to pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** Dp to whole pixels, rounded; an infinite size stays the largest int. */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    /** Pixels to dp. */
    default float toDp(float px) {
        return px / getDensity();
    }

    /**
     * A packed TextUnit (type in bits 32..39: 1 sp, 2 em; the float in the low 32 bits) to pixels;
     * em is taken relative to 14sp, unspecified gives NaN.
     */
    default float textUnitToPx(long textUnit) {
        float value = Float.intBitsToFloat((int) (textUnit & 0xffffffffL));
        long type = textUnit & 0xff00000000L;
        // Here em becomes pixels at 14sp and any other type gives NaN, while the library's
        // TextUnit.toPx throws for every type but sp.
        if (type == 0x200000000L) {
            return value * 14.0f * getFontScale() * getDensity();
        }
        if (type == 0x100000000L) {
            return value * getFontScale() * getDensity();
        }
        return Float.NaN;
    }

    /** A DensityScope with fixed values. */
    static DensityScope of(float density, float fontScale) {
        return new DensityScope() {
            @Override
            public float getDensity() {
                return density;
            }

            @Override
            public float getFontScale() {
                return fontScale;
            }
        };
    }
}
