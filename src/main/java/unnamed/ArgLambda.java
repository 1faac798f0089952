/*
 * Clears a shared Compose MutableState to null when invoked as a Kotlin Function0, returning Unit
 * as that interface requires.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dismiss action of the backup screen's dialogs (missing from the source; written from
 * BackupScreens): kind 2 drops the encrypted text that waits for its password, kind 3 the backup
 * that waits for the restore.
 */
public final class ArgLambda implements Function0 {
    public final MutableState state;
    public final byte kind;

    public ArgLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Writing to a MutableState notifies Compose, so every composable reading this state
        // recomposes and sees null.
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
