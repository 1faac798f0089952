/*
 * Holds four composable lambda singletons. Each one draws a single string resource as plain text
 * through TextHelpers.text, leaving every other argument at its default. DEFAULT, ALT and PASSWORD
 * take a composer and change flags. CANCEL also takes a leading scope argument and tests its flags
 * differently.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The static labels of the backup screen's dialogs: the restore summary's title (ScreenLambda kind
 * 24, moved here), the password dialog's title (ScreenLambda kind 22, moved here), the label of
 * its password field (ScreenLambda kind 23, moved here), and the label
 * of their cancel buttons, a static lambda whose code is not in the source (written as the other
 * buttons' labels are, LicenceDialogButton.CLOSE_LABEL).
 */
public final class BackupDialogLabels {
    /**
     * The private constructor means the class serves only through its static fields.
     */
    private BackupDialogLabels() {
    }

    /**
     * The text is drawn when shouldExecute allows it, given the low change bit and whether the two
     * low bits differ from 2. For changed 2 the second argument is false; a refusal skips the
     * group instead.
     */
    public static final Function2 DEFAULT = ComposableLambdas.composableLambdaInstance(1364297118, false, (Function2) (c, f) -> {
        Composer composer16 = (Composer) c;
        int changed16 = (Integer) f;
        if (composer16.shouldExecute(changed16 & 1, (changed16 & 3) != 2)) {
            TextHelpers.text(StringResources.stringResource(R.string.backup_import_title, composer16), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
        } else {
            composer16.skipCurrent();
        }
        return Unit.INSTANCE;
    });

    /**
     * Same pattern as DEFAULT under its own key; only the string resource differs.
     */
    public static final Function2 ALT = ComposableLambdas.composableLambdaInstance(1364297119, false, (Function2) (c, f) -> {
        Composer composer14 = (Composer) c;
        int changed14 = (Integer) f;
        if (composer14.shouldExecute(changed14 & 1, (changed14 & 3) != 2)) {
            // The trailing 262142 marks every argument after the title as defaulted, so
            // only the title string is really supplied.
            TextHelpers.text(StringResources.stringResource(R.string.backup_encrypted_title, composer14), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
        } else {
            composer14.skipCurrent();
        }
        return Unit.INSTANCE;
    });

    /**
     * Same pattern again with key 1364297121; each of the four fields has a key distinct from the
     * other three.
     */
    public static final Function2 PASSWORD = ComposableLambdas.composableLambdaInstance(1364297121, false, (Function2) (c, f) -> {
        Composer composer15 = (Composer) c;
        int changed15 = (Integer) f;
        if (composer15.shouldExecute(changed15 & 1, (changed15 & 3) != 2)) {
            TextHelpers.text(StringResources.stringResource(R.string.backup_password, composer15), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
        } else {
            composer15.skipCurrent();
        }
        return Unit.INSTANCE;
    });

    /**
     * Skips only when bit 16 is set, bit 1 is clear and the composer reports skipping. Changed 16
     * gives (16 & 17) == 16 and may skip, while changed 17 always draws the label.
     */
    public static final Function3 CANCEL = ComposableLambdas.composableLambdaInstance(1364297120, false, (Function3) (scope, c, f) -> {
        Composer composer = (Composer) c;
        int changed = (Integer) f;
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextHelpers.text(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    });
}
