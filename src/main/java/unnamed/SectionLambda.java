/*
 * Composes the restore summary's confirm button as a composable lambda called with a Composer and
 * change flags. When the composer runs it, it shows a text button labelled with the restore
 * string. A click calls restoreBackup; only a true result passes the restored message id to
 * onResult, and any other result sets secretsNotReady so the summary shows its warning. When the
 * composer skips, nothing is composed.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restore summary's confirm button (missing from the source; written from
 * BackupScreens.backupSummary): kind 1 restores the backup and reports it restored, or, while the
 * encrypted store cannot take its secrets, keeps the summary open with the warning the summary
 * shows for it.
 */
public final class SectionLambda implements Function2 {
    public final Context context;
    public final ConfigBackup backup;
    public final Function0 restoreBackup;
    public final Function1 onResult;
    public final MutableState secretsNotReady;
    public final byte kind;

    public SectionLambda(Context context, ConfigBackup backup, Function0 restoreBackup, Function1 onResult, MutableState secretsNotReady, byte kind) {
        this.context = context;
        this.backup = backup;
        this.restoreBackup = restoreBackup;
        this.onResult = onResult;
        this.secretsNotReady = secretsNotReady;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // Bit 0 of changed is passed as the first argument, and the second argument is false only
        // when the low two bits equal 2: changed 2 gives false, while 3 or 0 gives true.
        if (composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            ButtonComposables.TextButton(StringResources.stringResource(R.string.backup_restore, composer), null, () -> {
                // Boolean.TRUE.equals counts a null or non-Boolean result as failure, so that
                // result takes the warning path.
                if (Boolean.TRUE.equals(this.restoreBackup.invoke())) {
                    this.onResult.invoke(R.string.backup_restored);
                } else {
                    this.secretsNotReady.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipCurrent();
        }
        return Unit.INSTANCE;
    }
}
