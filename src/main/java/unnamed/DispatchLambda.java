/*
 * Composable content of a password dialog. It draws a label, then a full-width text field bound to
 * the password state. When the error state holds a string resource id, that message is drawn below
 * the field. Typing updates the password and clears the error in the same callback, so an old
 * message disappears as soon as the user edits.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The password dialog's text (missing from the source; written from BackupScreens.confirmDialog):
 * kind 3 the password field under its label (BackupDialogLabels.PASSWORD), and under it the
 * message of a failed decryption (a string resource).
 */
public final class DispatchLambda implements Function2 {
    /**
     * Holds an Integer string resource id, or null when there is no error to show.
     */
    public final MutableState errorMessage;
    public final MutableState password;
    public final byte kind;

    public DispatchLambda(MutableState errorMessage, MutableState password, byte kind) {
        this.errorMessage = errorMessage;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        // Composes only when the changed flags require it or the composer cannot skip. Otherwise
        // the whole group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            BackupDialogLabels.PASSWORD.invoke(composer, 0);
            BasicTextField.textField((String) this.password.getValue(), value -> {
                this.password.setValue(value);
                this.errorMessage.setValue(null);
                return Unit.INSTANCE;
            }, Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 8.0F), true, true, TextStyles.body, 0x81, composer, 0);
            Integer error = (Integer) this.errorMessage.getValue();
            // Two different group keys keep the composition's slot structure consistent as the
            // error line appears and disappears.
            composer.startReplaceGroup(error == null ? -1811960420 : -1811960419);
            if (error != null) {
                BackupScreens.labelText(StringResources.stringResource(error, composer), composer, 0);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipCurrent();
        }
        return Unit.INSTANCE;
    }
}
