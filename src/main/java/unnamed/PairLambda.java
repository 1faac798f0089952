/*
 * Callback handed the decrypted backup: it stores the backup in one state, then clears the
 * encrypted-text state so the dialog closes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.ConfigBackup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The password dialog's result (missing from the source; written from BackupScreens): kind 2 takes
 * the decrypted backup for the restore summary and closes the dialog (no encrypted text pending).
 */
public final class PairLambda implements Function1 {
    public final MutableState first;
    public final MutableState second;
    public final byte kind;

    public PairLambda(MutableState encrypted, MutableState backup, byte kind) {
        this.first = encrypted;
        this.second = backup;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object backup) {
        // The cast throws on any other type before either state changes; null passes the cast and
        // is stored. kind plays no part in invoke.
        this.second.setValue((ConfigBackup) backup);
        this.first.setValue(null);
        return Unit.INSTANCE;
    }
}
