/*
 * Composable content of the backup section, built from states and flags its caller computed. An
 * export launcher is remembered in each composition. Its result hands the created document to
 * BackupTasks.export, with the password only when protection is on. The password fields, their
 * messages and the show or hide toggle appear only while protection is on. The export button opens
 * the launcher only when protection is off or the caller's error is null. Import just opens the
 * passed-in launcher, and each notice state shows its text when it is not null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of the backup and restore screen (missing from the source; written from
 * BackupScreens.passwordSetup, which hands it its states): a backup is written to a document the
 * user creates, protected by the password when the switch is on (the password then has to pass
 * the checks the screen made: error is null); a restore reads a document the user picks through
 * the screen's import launcher. Below each, the message of the last backup written and of the last
 * import.
 */
public final class PasswordFieldsLambda implements Function2 {
    public final ValidationFailure error;
    public final MutableState exportNotice;
    public final MutableState password;
    public final MutableState showPassword;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState confirm;
    /**
     * These flags are decided by the caller; this body only shows their messages and never checks
     * the password itself.
     */
    public final boolean shortPassword;
    public final boolean mismatchError;
    public final MutableState protect;
    public final ActivityResultLauncher importLauncher;
    public final MutableState notice;

    public PasswordFieldsLambda(ValidationFailure error, MutableState exportNotice, MutableState password, MutableState showPassword, CoroutineScope scope, Context context,
                                MutableState confirm, boolean shortPassword, boolean mismatchError, MutableState protect, ActivityResultLauncher importLauncher, MutableState notice) {
        this.error = error;
        this.exportNotice = exportNotice;
        this.password = password;
        this.showPassword = showPassword;
        this.scope = scope;
        this.context = context;
        this.confirm = confirm;
        this.shortPassword = shortPassword;
        this.mismatchError = mismatchError;
        this.protect = protect;
        this.importLauncher = importLauncher;
        this.notice = notice;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        // When nothing changed the composer skips the body, and the previous output stays.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipCurrent();
            return Unit.INSTANCE;
        }
        // Read once per composition; the export callback below captures these values as they were
        // in this composition.
        boolean protect = (Boolean) this.protect.getValue();
        String typed = (String) this.password.getValue();
        ActivityResultLauncher exportLauncher = ResultLaunchers.rememberLauncherForActivityResult(new ActivityResultContracts.CreateDocument(), uri -> {
            // A null uri means the document picker returned no document, so nothing is exported.
            if (uri != null) {
                // The password is passed only when the switch is on; otherwise null goes in its
                // place.
                BackupTasks.export(this.scope, this.context, (Uri) uri, protect ? typed : null, this.exportNotice);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        // One modifier shared by both password fields: full width with vertical padding.
        Modifier field = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 8.0F);
        // Typed passwords show as they are until the user hides them.
        int inputType = Boolean.TRUE.equals(this.showPassword.getValue()) ? 0x91 : 0x81;
        TextHelpers.text(StringResources.stringResource(R.string.backup_export_description, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131070);
        // The switch writes straight to protect, so toggling it recomposes this body and shows or
        // hides the fields.
        SettingsRows.switchRow(StringResources.stringResource(R.string.backup_protect, composer), protect, value -> {
            this.protect.setValue(value);
            return Unit.INSTANCE;
        }, null, null, false, false, composer, 0, 120);
        if (protect) {
            // Separate replace-group keys for the protected and unprotected branches keep their
            // slots apart when the switch flips. For the same reason the else branch opens an
            // empty group.
            composer.startReplaceGroup(1420155101);
            TextHelpers.text(StringResources.stringResource(R.string.backup_password, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131070);
            BasicTextField.textField(typed, value -> {
                this.password.setValue(value);
                return Unit.INSTANCE;
            }, field, true, true, TextStyles.body, inputType, composer, 0);
            // Each optional message gets its own group, so whether it is shown does not shift the
            // slots after it.
            composer.startReplaceGroup(1420155103);
            if (this.shortPassword) {
                BackupScreens.labelText(StringResources.stringResource(R.string.backup_password_too_short, composer), composer, 0);
            }
            composer.endReplaceGroup();
            TextHelpers.text(StringResources.stringResource(R.string.backup_password_confirm, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131070);
            // The confirm field uses the same input type, so both fields are shown or hidden
            // together.
            BasicTextField.textField((String) this.confirm.getValue(), value -> {
                this.confirm.setValue(value);
                return Unit.INSTANCE;
            }, field, true, true, TextStyles.body, inputType, composer, 0);
            composer.startReplaceGroup(1420155104);
            if (this.mismatchError) {
                BackupScreens.labelText(StringResources.stringResource(R.string.backup_password_mismatch, composer), composer, 0);
            }
            composer.endReplaceGroup();
            // The label and the click both read showPassword. A tap flips it, which changes the
            // input type of both fields on the next composition.
            ButtonComposables.TextButton(StringResources.stringResource(Boolean.TRUE.equals(this.showPassword.getValue()) ? R.string.backup_password_hide : R.string.backup_password_show, composer), null, () -> {
                this.showPassword.setValue(!Boolean.TRUE.equals(this.showPassword.getValue()));
                return Unit.INSTANCE;
            }, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1420155102);
            composer.endReplaceGroup();
        }
        // Computed in this composition and captured by the export click. For example, with protect
        // on and a non-null error, a press does nothing until the caller clears the error and this
        // body is drawn again.
        boolean ready = !protect || this.error == null;
        ButtonComposables.TextButton(StringResources.stringResource(R.string.backup_export, composer), null, () -> {
            if (ready) {
                // The previous export message is cleared before the picker opens, so it does not
                // stay up during the new export.
                this.exportNotice.setValue(null);
                // The string is the suggested name for the document the user creates.
                exportLauncher.launch("life-dashboard-backup.json");
            }
            return Unit.INSTANCE;
        }, composer, 0);
        // The export task fills exportNotice; its text shows under the export button once set.
        UiText exported = (UiText) this.exportNotice.getValue();
        composer.startReplaceGroup(1420155105);
        if (exported != null) {
            TextHelpers.text(exported.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131070);
        }
        composer.endReplaceGroup();
        TextHelpers.text(StringResources.stringResource(R.string.backup_import_description, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131070);
        ButtonComposables.TextButton(StringResources.stringResource(R.string.backup_import, composer), null, () -> {
            // The picker accepts these three types, so a backup saved under plain text or generic
            // binary can still be chosen.
            this.importLauncher.launch(new String[]{"application/json", "text/plain", "application/octet-stream"});
            return Unit.INSTANCE;
        }, composer, 0);
        // notice holds the last import's message and is shown the same way under the import
        // button.
        UiText message = (UiText) this.notice.getValue();
        composer.startReplaceGroup(1420155106);
        if (message != null) {
            TextHelpers.text(message.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131070);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
