/*
 * Builds lookup tables that map enum ordinals to case numbers, numbered from 1 in the order
 * listed, for aggregation kinds and sample intervals.
 */
package unnamed;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$AggregationKind;
    public static final int[] $SwitchMap$unnamed$SampleInterval;

    static {
        // The table is sized from values() so that every ordinal is a valid index; a slot left at
        // 0 has no case number.
        int[] kinds = new int[AggregationKind.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and that slot stays
        // 0.
        try {
            kinds[AggregationKind.SAMPLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kinds[AggregationKind.ACCUMULATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AggregationKind = kinds;
        // The same pattern applies here: RAW through HOURLY get the numbers 1 to 5.
        int[] intervals = new int[SampleInterval.values().length];
        try {
            intervals[SampleInterval.RAW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            intervals[SampleInterval.ONE_MINUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            intervals[SampleInterval.FIVE_MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            intervals[SampleInterval.FIFTEEN_MINUTES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            intervals[SampleInterval.HOURLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SampleInterval = intervals;
    }
}
