/*
 * Shows a confirm dialog only while the caller's shown state holds true, with TITLE as its heading
 * and the caller's text as its body. Cancel, Remove and close (also passed as the dialog's first
 * argument) all set shown to false. Remove also calls onRemove and returns its result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The destination screens' remove dialog: its title (ScreenLambda kind 26, moved here) and the
 * dialog itself (its code is not in the source; written as the other confirm dialogs are,
 * CertificateViews): while shown holds true, Remove runs onRemove and Cancel closes it.
 */
public final class RemoveDialog {
    private RemoveDialog() {
    }

    public static final Function2 TITLE = ComposableLambdas.composableLambdaInstance(-1071392716, false, (Function2) (p1, p2) -> {
        Composer composer18 = (Composer) p1;
        int changed18 = (Integer) p2;
        if (composer18.shouldExecute(changed18 & 1, (changed18 & 3) != 2)) {
            TextHelpers.text(StringResources.stringResource(R.string.ld_dest_remove, composer18), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
        } else {
            composer18.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    public static void show(MutableState shown, Function2 text, Function0 onRemove, Composer composer) {
        // Boolean.TRUE.equals treats a null value like false, so the dialog is absent unless shown
        // holds exactly true.
        if (!Boolean.TRUE.equals(shown.getValue())) {
            return;
        }
        // Each show call makes new lambdas around the current shown and onRemove.
        Function0 close = () -> {
            shown.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        Function2 confirm = (c, f) -> {
            ButtonComposables.TextButton(StringResources.stringResource(R.string.ld_dest_remove, (Composer) c), null, () -> {
                // shown is cleared before onRemove runs, so the dialog closes even if onRemove
                // throws.
                shown.setValue(Boolean.FALSE);
                return onRemove.invoke();
            }, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        Function2 dismiss = (c, f) -> {
            ButtonComposables.TextButton(StringResources.stringResource(R.string.common_cancel, (Composer) c), null, close, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        AlertDialogs.alertDialog(close, confirm, null, dismiss, TITLE, text, null, 0L, 0L, 0L, 0L, null, composer, 0, 0x1f84);
    }
}
