/*
 * Composes the day boundary settings inside a titled panel. The panel holds a switch bound to the
 * host's setUseDayBoundary, an hour text field backed by a remembered string, an error line and a
 * Save button. The switch reads the saved flag from the collected state. The field edits only its
 * local string until Save hands the host, the error state and the input state to DayBoundarySave.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The screen time day screen (route screenTimeDay; the source keeps its actions, DayBoundaryToggle
 * and DayBoundarySave, but not the screen): whether the section's days start at a set hour rather
 * than midnight, and that hour (0 to 23), saved with Save; an hour out of range shows why.
 */
public final class ScreenTimeDayScreen {
    private ScreenTimeDayScreen() {
    }

    public static void show(Composer composer, int changed) {
        // This is a replace group rather than a restart group, so the function sets no update
        // block of its own and recomposes along with its caller.
        composer.startReplaceGroup(-1869217664);
        SyncSettingsHost host = ErrorConverter.rememberSyncHost(composer);
        // Collection starts from the flow's current value, so saved is filled on the first pass.
        State state = LifecycleFlows.collectAsState(host.state, host.state.getValue(), composer, 0, 0);
        ScreenTimeSnapshot saved = ((SyncSettingsState) state.getValue()).saved;
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object remembered = composer.rememberedValue();
        // The text is seeded from the saved hour only on the first pass, and later changes to the
        // saved hour do not replace what the field shows. Example: a saved hour of 4 gives the
        // text "4".
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(String.valueOf(saved.dayBoundaryHour));
            composer.updateRememberedValue(remembered);
        }
        MutableState input = (MutableState) remembered;
        Object rememberedError = composer.rememberedValue();
        // The error starts as null, so no error line shows until something sets the state.
        if (rememberedError == Composer.Empty) {
            rememberedError = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedError);
        }
        MutableState error = (MutableState) rememberedError;
        Object toggle = composer.rememberedValue();
        // The toggle reference is rebuilt when the host instance changes; otherwise it is reused
        // from the slot.
        if (composer.changedInstance(host) || toggle == Composer.Empty) {
            toggle = new DayBoundaryToggle(1, host, SyncSettingsHost.class, "setUseDayBoundary", "setUseDayBoundary(Z)V", 0);
            composer.updateRememberedValue(toggle);
        }
        Function1 onToggle = (Function1) toggle;
        // body captures saved, onToggle, input, error and context from this pass and runs inside
        // the panel's composable lambda.
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            SettingsRows.switchRow(StringResources.stringResource(R.string.ld_screen_day_start_custom, bodyComposer), saved.useDayBoundary, onToggle, null,
                    StringResources.stringResource(R.string.ld_screen_day_start_description, bodyComposer), false, false, bodyComposer, 0, 104);
            TextHelpers.text(StringResources.stringResource(R.string.ld_screen_day_start_hour, bodyComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, bodyComposer, 0, 0, 131070);
            // Each keystroke stores the raw text with no check. Any string, including an empty one
            // or letters, stays in the state until Save.
            BasicTextField.textField((String) input.getValue(), value -> {
                input.setValue(value);
                return Unit.INSTANCE;
            }, Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 8.0F), true, true, TextStyles.body, 2, bodyComposer, 0);
            LoadState problem = (LoadState) error.getValue();
            // The error line appears only when the state holds a LoadState. It is described with
            // the context's resources and shown in the warning color.
            if (problem != null) {
                TextHelpers.text(WebhookHelpers.describeError(problem, context.getResources()), null, ((ColorPalette) bodyComposer.consume(ThemeLocals.LOCAL_COLORS)).warning, 0L, 0L, null, 0L, 0, false, 0, 0,
                        TextStyles.label, bodyComposer, 0, 0, 131070);
            }
            // A new DayBoundarySave is created on each pass of body. It holds the host and both
            // state objects, not their current values.
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_save, bodyComposer), true, new DayBoundarySave(host, error, input), bodyComposer, 0);
            return Unit.INSTANCE;
        };
        // body is wrapped by composableLambda with a fixed key, so the same lambda slot is found
        // on each pass.
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_screen_day_start_title, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-1869217663, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }
}
