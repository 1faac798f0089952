/*
 * Two constants with ordinals 0 and 1. getEntries returns the list built once from values() when
 * the class loads, so iterating it does not copy the values array on each call.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How the values of a record type add up over an interval (missing from the source; named as
 * AggregationTypes and SwitchMaps name it, whose callers also call it ResolutionKind): SAMPLED
 * types (heart rate, speed...) are measured at instants, so an interval takes their average;
 * ACCUMULATED types (steps, distance, calories) count over time, so an interval takes their sum.
 */
public enum AggregationKind {
    SAMPLED,
    ACCUMULATED;

    private static final EnumEntries<AggregationKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AggregationKind> getEntries() {
        return $ENTRIES;
    }
}
