/*
 * A Function1 for a disposable effect: given the effect's scope, it returns the cleanup that calls
 * clearError on the store when the effect leaves the composition.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What the backfill screens undo when they leave the composition (kind 0 the choose screen, kind 1
 * the running one): the store stops following the backfill job it loaded for them
 * (SettingsStore.scheduleBackfill).
 */
public final class BackfillDisposeLambda implements Function1 {
    public final SettingsStore viewModel;
    public final byte kind;

    public BackfillDisposeLambda(SettingsStore viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        SettingsStore store = this.viewModel;
        // The method reference binds the store when the effect starts, so the cleanup later acts
        // on that same store.
        return (Effects.DisposableEffectResult) store::clearError;
    }
}
