/*
 * Calls one of two Today composables again with its stored arguments when the composition restarts
 * it. metrics holds a MetricSeries for kind 0 and a List for any other kind, and every kind other
 * than 0 goes to MetricColumns.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart of the Today section's metric composables with the arguments they were called with:
 * kind 0 TodaySection.MetricCard (one series), kind 1 TodaySection.MetricColumns (the list).
 */
public final class MetricRestarter implements Function2 {
    public final Object metrics;
    public final int index;
    public final Function0 onClick;
    public final int changed;
    public final byte kind;

    public MetricRestarter(Object metrics, int index, Function0 onClick, int changed, byte kind) {
        this.metrics = metrics;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        if (this.kind == 0) {
            // Like the detail restarter, this ORs 1 into the stored changed flags and ignores the
            // flags argument.
            TodaySection.MetricCard((MetricSeries) this.metrics, this.index, this.onClick, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        } else {
            TodaySection.MetricColumns((List) this.metrics, this.index, this.onClick, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
