/*
 * A restart block: invoked with a composer as its first argument, it calls BackfillScreen again
 * with the captured stage; it never reads the second argument.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDBackfillStage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of BackfillComposables.BackfillScreen (kind 4) with the stage it was called with. */
public final class StageRestartLambda implements Function2 {
    public final LDBackfillStage stage;
    public final int changed;
    public final byte kind;

    public StageRestartLambda(LDBackfillStage stage, int changed, byte kind) {
        this.stage = stage;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The low bit is ORed into the captured flags first, so changed 4 is passed on as
        // updateChangedFlags(5).
        BackfillComposables.BackfillScreen(this.stage, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
