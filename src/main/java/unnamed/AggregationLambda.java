package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged callback class (missing from the source; written from its caller in ResolutionRows):
 * kind 0 is a resolution row's onChange, which keeps the interval it is handed for its record type
 * (second) through the settings store (first).
 */
public final class AggregationLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public AggregationLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ((SettingsStore) this.first).setAggregation((HealthRecordType) this.second, (SampleInterval) value);
        return Unit.INSTANCE;
    }
}
