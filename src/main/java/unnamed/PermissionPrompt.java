/*
 * Shows an alert dialog asking for a Health Connect permission. The title lambda is created once
 * and shared by every dialog. show resolves the Grant and Cancel labels first, so its button
 * lambdas capture plain strings. It then wraps the labels and the message in content lambdas for
 * alertDialog.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The prompt before a Health Connect permission is asked for: its title (ScreenLambda's default
 * kind, moved here) and the dialog itself (missing from the source; written from the buttons that
 * MethodReference kinds 20 to 25 are): the title, what the permission is for, Grant and Cancel.
 */
public final class PermissionPrompt {
    private PermissionPrompt() {
    }

    public static final Function2 TITLE = ComposableLambdas.composableLambdaInstance(-1330815937, false, (Function2) (p1, p2) -> {
        Composer composer21 = (Composer) p1;
        int changed21 = (Integer) p2;
        // The title draws only when shouldExecute allows it; otherwise the group is skipped.
        if (composer21.shouldExecute(changed21 & 1, (changed21 & 3) != 2)) {
            TextHelpers.text(StringResources.stringResource(R.string.health_permission_required_title, composer21), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
        } else {
            composer21.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * onDismiss goes to the dialog itself, while onGrant and onCancel go to the two buttons, so a
     * dismissal need not run the cancel action.
     */
    public static void show(String message, Function0 onDismiss, Function0 onGrant, Function0 onCancel, Composer composer) {
        composer.startReplaceGroup(-1330815936);
        String grant = StringResources.stringResource(R.string.common_grant, composer);
        String cancel = StringResources.stringResource(R.string.common_cancel, composer);
        Function2 confirm = (c, f) -> {
            UiComponents.ToggleLabel(grant, true, onGrant, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        Function2 dismiss = (c, f) -> {
            UiComponents.ToggleLabel(cancel, true, onCancel, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        Function2 text = (c, f) -> {
            TextHelpers.text(message, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        AlertDialogs.alertDialog(onDismiss, confirm, null, dismiss, TITLE, text, null, 0L, 0L, 0L, 0L, null, composer, 0, 0x1f84);
        // The replace group around the dialog closes right after it, so start and end stay paired.
        composer.endReplaceGroup();
    }
}
