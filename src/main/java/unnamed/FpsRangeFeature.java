/*
 * Feature that holds a shared default frame-rate range of 30 to 30 and builds its own text form.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends FeatureBase {
    public static final Range DEFAULT_FPS_RANGE;

    static {
        Integer num = 30;
        DEFAULT_FPS_RANGE = new Range<>(num, num);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FpsRangeFeature(minFps=");
        sb.append(0);
        sb.append(", maxFps=");
        // Both printed bounds are the literal 0 and are not read from any field.
        return HashUtils.appendClosing(sb, 0, ')');
    }
}
