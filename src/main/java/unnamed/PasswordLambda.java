/*
 * Draws the unlock button of the backup password dialog. On each run the enabled flag is
 * recomputed from the loading and password states. The label is read from a string resource before
 * the button is built, so the content lambda captures a plain string. A click passes the scope,
 * the encrypted text and the state holders themselves to BackupTasks.unlock, so that call works
 * with the live states rather than copies of their values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The password dialog's confirm button (missing from the source; written from
 * BackupScreens.confirmDialog): enabled while a password is typed and no decryption runs, it
 * decrypts the encrypted backup with it; the backup goes to onResult, a failure to errorMessage.
 */
public final class PasswordLambda implements Function2 {
    public final CoroutineScope scope;
    public final Function1 onResult;
    public final MutableState password;
    public final MutableState loading;
    public final MutableState errorMessage;
    public final String encryptedText;

    public PasswordLambda(CoroutineScope scope, Function1 onResult, MutableState password, MutableState loading, MutableState errorMessage, String encryptedText) {
        this.scope = scope;
        this.onResult = onResult;
        this.password = password;
        this.loading = loading;
        this.errorMessage = errorMessage;
        this.encryptedText = encryptedText;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Example: loading false and password "abc" give an enabled button; an empty password
            // disables it whatever loading holds.
            boolean enabled = !((Boolean) this.loading.getValue()) && !((String) this.password.getValue()).isEmpty();
            String label = StringResources.stringResource(R.string.backup_unlock, composer);
            TextButtons.textButton(() -> {
                BackupTasks.unlock(this.scope, this.encryptedText, this.password, this.loading, this.onResult, this.errorMessage);
                return Unit.INSTANCE;
            }, null, enabled, null, null, null, (kotlin.jvm.functions.Function3) (scope, c2, f2) -> {
                TextHelpers.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c2, 0, 0, 262142);
                return Unit.INSTANCE;
            }, composer, 805306368, 504);
        } else {
            // When shouldExecute declines, the composer skips this group's content and no button
            // is drawn.
            composer.skipCurrent();
        }
        return Unit.INSTANCE;
    }
}
