/*
 * Lookup table from AggregationKind ordinal to 1 for ACCUMULATED, 2 for SAMPLED and 0 otherwise; a
 * missing constant is skipped through NoSuchFieldError.
 */
package unnamed;

public abstract class MetricKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$MetricKind;

    static {
        int[] ordinals = new int[AggregationKind.values().length];
        try {
            ordinals[AggregationKind.ACCUMULATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AggregationKind.SAMPLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MetricKind = ordinals;
    }
}
