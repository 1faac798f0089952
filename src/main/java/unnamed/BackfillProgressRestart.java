/*
 * Re-runs BackfillProgress with the captured done and total counts when Compose restarts that
 * call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of BackfillComposables.BackfillProgress with the arguments it was called with. */
public final class BackfillProgressRestart implements Function2 {
    public final int done;
    public final int total;
    public final int changed;

    public BackfillProgressRestart(int done, int total, int changed) {
        this.done = done;
        this.total = total;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // As in BackfillChooseRestart, the low bit of the saved changed flags is set before
        // Composer.updateChangedFlags adjusts them.
        BackfillComposables.BackfillProgress(this.done, this.total, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
