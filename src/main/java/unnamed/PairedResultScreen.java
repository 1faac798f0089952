/*
 * Composable screen that reads the wizard's pairing from the activity's view model and draws it
 * inside a titled panel. The panel body shows the device name and URL with a button. Pressing it
 * launches a coroutine in a scope remembered with the screen, where a new PairingManager pings the
 * device for every category the pairing wrote. The screen keeps no state of its own.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The paired-result screen (route pairedResult; the source keeps its test ping, DispatchAction mode
 * 19, now PairingPingAction, but not the screen): the destination the last pairing link brought in
 * (the pairing the wizard was handed), and a button that sends it a test ping for each log category
 * the pairing was written to; the outcome shows as a toast. With no pairing it shows the title only.
 */
public final class PairedResultScreen {
    private PairedResultScreen() {
    }

    public static void show(Composer composer, int changed) {
        // One replace group brackets the whole screen, so its slots stay together across
        // recompositions.
        composer.startReplaceGroup(-1660355912);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        // The context must be the MainActivity or the cast throws. Reading the state during
        // composition makes the screen recompose when the pairing changes.
        WizardPairing pairing = (WizardPairing) ((MainActivity) context).getViewModel().wizardState.getValue();
        CoroutineScope scope = Effects.rememberScope(composer);
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            if (pairing != null) {
                PingRequest device = pairing.link;
                TextHelpers.text(device.displayName(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, bodyComposer, 0, 0, 131070);
                TextHelpers.text(device.url, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070);
                Function0 onPing = () -> {
                    // Every press starts its own launch, so repeated taps send repeated pings and
                    // show repeated toasts.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new PairingPingAction(new PairingManager(context), device, pairing.written, null));
                    return Unit.INSTANCE;
                };
                // The button always passes true, so it is shown whenever a pairing exists.
                UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_paired_test_ping, bodyComposer), true, onPing, bodyComposer, 0);
            }
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_paired_title, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-1660355911, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }
}
