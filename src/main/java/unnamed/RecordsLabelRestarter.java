/*
 * Keeps the arguments of one TodaySection.RecordsLabel call so the composer can run that call
 * again on restart with the same record count, index and click handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of TodaySection.RecordsLabel with the arguments it was called with. */
public final class RecordsLabelRestarter implements Function2 {
    public final int recordCount;
    public final int index;
    public final Function0 onClick;
    public final int changed;

    public RecordsLabelRestarter(int recordCount, int index, Function0 onClick, int changed) {
        this.recordCount = recordCount;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Setting bit 0 of changed makes the restarted RecordsLabel run its body rather than skip
        // it; the result goes through Composer.updateChangedFlags before it is passed on.
        TodaySection.RecordsLabel(this.recordCount, this.index, this.onClick, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
