/*
 * Function2 that feeds its four captured arguments, with a new composer, into
 * BackupScreens.backupSummary.
 */
package unnamed;

import com.calvatec.lifedashboard.ConfigBackup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart of BackupScreens.backupSummary (moved here from ComposeBlock, where R8 had merged it as
 * kind 3).
 */
public final class BackupSummaryRestart implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four objects must be given in backupSummary's parameter order: a ConfigBackup, a
     * Function0, a Function1 and a Function0.
     */
    public BackupSummaryRestart(Object first, Object second, Object third, Object fourth, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Each field is cast back to its type, so arguments given in another order throw
        // ClassCastException when invoke runs.
        ConfigBackup runtimeDefaults = (ConfigBackup) first;
        Function0 settings = (Function0) second;
        Function1 appVersion = (Function1) third;
        Function0 sending = (Function0) fourth;

        // This case does not check changed bits itself; it forwards to backupSummary with
        // fixed flags.
        BackupScreens.backupSummary(((ConfigBackup)runtimeDefaults), ((Function0)settings), ((Function1)appVersion), ((Function0)sending), ((Composer)composerArg), ComposeFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
