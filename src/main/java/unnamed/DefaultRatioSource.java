/*
 * Stateless singleton SampleSource whose getters report no data: a null snapshot, a NaN threshold
 * and the TimeValues.UNSPECIFIED timestamp.
 */
package unnamed;

public final class DefaultRatioSource implements SampleSource {
    public static final DefaultRatioSource INSTANCE = new DefaultRatioSource();

    @Override
    public final BrushSource getSnapshot() {
        return null;
    }

    @Override
    public final float getThreshold() {
        // NaN is unequal to every value, itself included, so callers must test it with Float.isNaN
        // rather than ==.
        return Float.NaN;
    }

    @Override
    public final long getTimestamp() {
        int marker = TimeValues.MARKER;
        return TimeValues.UNSPECIFIED;
    }
}
