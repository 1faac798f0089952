/*
 * Composes the MQTT destination screen for the route's section inside a replace group. It gets the
 * section's view model and collects its state to find a pending refusal. It then remembers three
 * states in slot order: the edited config, the last save outcome and the remove request. From
 * these it builds MqttFormData and MqttDestinationForm and shows them in a titled panel with
 * SaveAction in the top bar. The form's Remove button is paired with RemoveDialog.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The MQTT destination screen of either section (route mqttDestination and its .screenTime
 * variant; the source keeps its form, MqttDestinationForm, and its Save button, SaveAction kind 0,
 * but not the screen that joins them to the section's view model): the form on the stored
 * settings, turned on, with Save in the top bar. Save hands the form to checkConfig and goes back
 * once it is stored; a save that is turned down shows its message. Remove asks first, then turns
 * the section's MQTT off (removeMqtt) and goes back.
 */
public final class MqttDestinationScreen {
    private MqttDestinationScreen() {
    }

    public static void show(LDRoute$MqttDestination route, Composer composer, int changed) {
        composer.startReplaceGroup(-1120356864);
        LDSection section = route.section;
        ViewModelContract store = WebhookDestinationScreen.viewModel(section, composer);
        LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        // The section's state, for the save that waits behind a refusal (the pending action).
        State state = store instanceof SettingsStore ? LifecycleFlows.collectAsState(((SettingsStore) store).stateFlow, ((SettingsStore) store).stateFlow.getValue(), composer, 0, 0)
                : LifecycleFlows.collectAsState(((SyncSettingsHost) store).state, ((SyncSettingsHost) store).state.getValue(), composer, 0, 0);
        // Reads dialog from a SettingsState and refused otherwise, matching whichever state type
        // the store emitted.
        Object refused = state.getValue() instanceof SettingsState ? ((SettingsState) state.getValue()).dialog : ((SyncSettingsState) state.getValue()).refused;
        MqttConfig stored = store.getConfig();
        // The three rememberedValue calls read consecutive slots, so their order must stay the
        // same on every pass.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            // The screen sets the destination up, so the form is turned on.
            remembered = StateFactory.mutableStateOf(MqttConfig.copy(stored, SourceState.copy(stored.source, true, false, null, null, 14), null, null, 6));
            composer.updateRememberedValue(remembered);
        }
        MutableState configState = (MutableState) remembered;
        Object rememberedLoad = composer.rememberedValue();
        if (rememberedLoad == Composer.Empty) {
            rememberedLoad = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedLoad);
        }
        MutableState loadState = (MutableState) rememberedLoad;
        Object rememberedRemove = composer.rememberedValue();
        if (rememberedRemove == Composer.Empty) {
            rememberedRemove = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(rememberedRemove);
        }
        MutableState removeState = (MutableState) rememberedRemove;
        // True once the form is stored; otherwise the outcome stays in loadState for the form.
        Function0 onSave = () -> {
            // checkConfig gives null once the config is stored, or a LoadState otherwise; either
            // way the result replaces loadState.
            LoadState result = store.checkConfig((MqttConfig) configState.getValue());
            loadState.setValue(result);
            return result == null;
        };
        // Built anew on each pass, as are onSave and onBack; they read configState when called, so
        // a save always uses the latest edit.
        Function0 saveAndBack = () -> {
            if (Boolean.TRUE.equals(onSave.invoke())) {
                navigator.pop();
            }
            return Unit.INSTANCE;
        };
        LoadState outcome = (LoadState) loadState.getValue();
        // For example, a null outcome or SecretsNotReady gives no message, since the latter has
        // its own notice; any other outcome, such as MqttHostMissing, goes through describeError.
        String errorMessage = outcome == null || outcome instanceof SecretsNotReady ? null : WebhookHelpers.describeError(outcome, context.getResources());
        // refusal is the state's refused value only when that value is SecretsNotReady, and stored
        // becomes the destination that decides whether Remove is shown.
        MqttFormData form = new MqttFormData(refused instanceof SecretsNotReady ? (LoadState) refused : null, store, errorMessage, stored);
        // saveAndBack is the form's secondary action, so the Try again button and the keyboard's
        // done action both save and go back on success.
        MqttDestinationForm body = new MqttDestinationForm(section, form, onSave, navigator, stored.endpoint().host, configState, saveAndBack, loadState, removeState);
        Function0 onBack = () -> {
            navigator.pop();
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, "", onBack, 0L, new SaveAction(saveAndBack, configState, (byte) 0), null, null, null,
                ComposableLambdas.composableLambda(-1120356863, (kotlin.jvm.functions.Function2) (c, f) -> body.invoke(FoundationLayouts.SCOPE, c, 0), composer), composer, 0, 233);
        // removeState, set by the form's Remove button, opens the dialog, and confirming calls
        // removeMqtt and pops.
        RemoveDialog.show(removeState, null, () -> {
            store.removeMqtt();
            navigator.pop();
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }
}
