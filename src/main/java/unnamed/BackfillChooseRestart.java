/*
 * Re-runs BackfillChooseContent with the captured state, store and changed flags when Compose
 * restarts that call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of BackfillComposables.BackfillChooseContent (kind 0) with the arguments it was called with. */
public final class BackfillChooseRestart implements Function2 {
    public final SettingsState state;
    public final SettingsStore viewModel;
    public final int changed;
    public final byte kind;

    public BackfillChooseRestart(SettingsState state, SettingsStore viewModel, int changed, byte kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The low bit of the saved flags is set before they pass through
        // Composer.updateChangedFlags, and the composer used is the one Compose hands to the
        // restart.
        BackfillComposables.BackfillChooseContent(this.state, this.viewModel, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
