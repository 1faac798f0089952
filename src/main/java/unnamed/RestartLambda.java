/*
 * Re-runs a saved composable call when the composer restarts it. Kind 13 or 14 goes to a backfill
 * screen with only the changed flags; every other kind goes to WebhookHelpers.selectionHandle with
 * flag, first and second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of composables, chosen by kind; each runs its composable again with the arguments
 * it was first called with. Kind 5 is WebhookHelpers.selectionHandle, kinds 13 and 14 the backfill's
 * choose and running screens.
 */
public final class RestartLambda implements Function2 {
    public final byte kind;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int changed;

    public RestartLambda(boolean flag, Object first, Object second, int changed, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /** Kinds 13 and 14: the backfill's choose and running screens, which take no arguments. */
    public RestartLambda(int changed, byte kind) {
        // flag, first and second are filled with false and null, values that kinds 13 and 14 never
        // read.
        this(false, null, null, changed, kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if (this.kind == 13) {
            // changed | 1 sets the force bit so the restarted screen runs rather than skips; the
            // backfill screens take the flags before the composer.
            BackfillComposables.BackfillChooseScreen(Composer.updateChangedFlags(this.changed | 1), composer);
            return Unit.INSTANCE;
        }
        if (this.kind == 14) {
            BackfillComposables.BackfillRunningScreen(Composer.updateChangedFlags(this.changed | 1), composer);
            return Unit.INSTANCE;
        }
        // Kind 5.
        WebhookHelpers.selectionHandle(this.flag, (LayoutDirection) this.first, (SelectionManager) this.second, composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
