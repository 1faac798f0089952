/*
 * Composes the webhook secret row: a text field bound to webhookSettings.secret whose edits go
 * through onChange, with Generate and Copy buttons placed at the row's end, and a note shown once
 * Generate has been pressed. A remembered boolean state, created false on the first composition,
 * is shared by the Generate action and the note, so the note stays across recompositions. The
 * restart scope calls content again with the same settings and callback when the section must
 * recompose.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The webhook form's secret (its code is not in the source, only its restart, LdComposableLambda
 * kind 12, moved here; written from that and SecretActions): the secret as typed, Generate and
 * Copy beside it, and a note once one was generated.
 */
public final class SettingsSection {
    private SettingsSection() {
    }

    public static void content(WebhookSettings webhookSettings, Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(1320114845);
        if (composer.shouldExecute(changed & 1, true)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object remembered = composer.rememberedValue();
            // Composer.Empty marks the first composition, so the flag is created once and every
            // later pass reads back the same MutableState.
            if (remembered == Composer.Empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState generated = (MutableState) remembered;
            // Resolved once per composition with the outer composer and handed to the Copy action
            // as ready text.
            String copied = StringResources.stringResource(R.string.ld_secret_copied, composer);
            Function2 actions = (c, f) -> {
                Composer row = (Composer) c;
                FoundationLayouts.row(EmptyModifier.INSTANCE, Arrangements.END, Alignments.CenterVertically, (Function3) (scope, rc, rf) -> {
                    // Both buttons use SecretActions, told apart by the last argument: 22 receives
                    // onChange and the flag, and 23 receives the context and the copied text.
                    ButtonComposables.TextButton(StringResources.stringResource(R.string.ld_secret_generate, (Composer) rc), null, new SecretActions(onChange, webhookSettings, generated, (byte) 22), (Composer) rc, 0);
                    ButtonComposables.TextButton(StringResources.stringResource(R.string.ld_secret_copy, (Composer) rc), null, new SecretActions(context, webhookSettings, copied, (byte) 23), (Composer) rc, 0);
                    return Unit.INSTANCE;
                }, row, 0);
                return Unit.INSTANCE;
            };
            // Each typed value becomes a SecretActions of kind 24 that is invoked at once, so
            // edits reach onChange through the same class as the buttons.
            SettingsRows.textFieldRow(StringResources.stringResource(R.string.ld_webhook_secret, composer), webhookSettings.secret, null,
                    (Function1) typed -> new SecretActions(onChange, webhookSettings, typed, (byte) 24).invoke(),
                    null, false, false, false, null, null, null, null, actions, composer, 0, 0, 3572);
            // The note depends only on the remembered flag, and nothing in this method sets it
            // back to false.
            if (Boolean.TRUE.equals(generated.getValue())) {
                LazyFactory.sectionText(StringResources.stringResource(R.string.ld_secret_generated, composer), null, 0L, 0.0F, null, composer, 0, 30);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a block that recomposes this section with the same settings and
        // callback.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // LdComposableLambda kind 12.
            scope.updateBlock = (c, f) -> {
                content(webhookSettings, onChange, (Composer) c, ComposeFlags.updateChangedFlags(9));
                return Unit.INSTANCE;
            };
        }
    }
}
