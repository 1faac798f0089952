/*
 * Function2 that composes BackupScreens.passwordSetup again with the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of BackupScreens.passwordSetup (moved here from ScreenLambda, where R8 had merged it as
 * kind 15): the screen composes again with its changed flags forced.
 */
public final class BackupScreenRestart implements Function2 {
    public BackupScreenRestart(int changed) {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer9 = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags always come from updateChangedFlags(1), whatever changed value the caller
        // passes in p2.
        BackupScreens.passwordSetup(ComposeFlags.updateChangedFlags(1), composer9);
        return Unit.INSTANCE;
    }
}
