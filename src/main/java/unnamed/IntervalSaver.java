/*
 * Bridges a one-argument change callback to the settings store. Each invoke casts its argument to
 * SampleInterval and calls setAggregation with the record type captured at construction, so one
 * saver serves exactly one record type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A resolution row's onChange (AggregationLambda kind 0 as ResolutionRows called it; that merged
 * class is missing from the source): keeps the interval it is handed for its record type (second)
 * through the settings store (first).
 */
public final class IntervalSaver implements Function1 {
    public final Object first;
    public final Object second;

    public IntervalSaver(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        ((SettingsStore) this.first).setAggregation((HealthRecordType) this.second, (SampleInterval) value);
        return Unit.INSTANCE;
    }
}
