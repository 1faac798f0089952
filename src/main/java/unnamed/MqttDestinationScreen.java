package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The MQTT destination screen of either section (route mqttDestination and its .screenTime variant;
 * the source keeps its view model side, ViewModelContract's getConfig/checkConfig/removeMqtt, the message of each refusal and
 * the rule for showing Remove, but not the screen): the broker in use (host, port) and the base topic
 * of the stored settings; Save hands them to checkConfig with MQTT turned on, Remove to removeMqtt.
 * A refusal shows its message and nothing is stored; a save or removal goes back.
 */
public final class MqttDestinationScreen {
    private MqttDestinationScreen() {
    }

    public static void show(LDRoute$MqttDestination route, Composer composer, int changed) {
        composer.startReplaceGroup(-1120356864);
        ViewModelContract store = WebhookDestinationScreen.viewModel(route.section, composer);
        Navigator navigator = (Navigator) composer.consume(SyncViewModels.navigator);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf(store.getConfig());
            composer.updateRememberedValue(remembered);
        }
        MutableState form = (MutableState) remembered;
        Object rememberedRefusal = composer.rememberedValue();
        if (rememberedRefusal == Composer.Empty) {
            rememberedRefusal = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedRefusal);
        }
        MutableState refusal = (MutableState) rememberedRefusal;
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            MqttConfig config = (MqttConfig) form.getValue();
            MqttBrokerConfig endpoint = config.endpoint();
            field(StringResources.stringResource(R.string.ld_mqtt_host, bodyComposer), endpoint.host, value -> {
                form.setValue(withHost((MqttConfig) form.getValue(), (String) value));
                return Unit.INSTANCE;
            }, bodyComposer);
            field(StringResources.stringResource(R.string.ld_mqtt_port, bodyComposer), config.portText, value -> {
                form.setValue(MqttConfig.copy((MqttConfig) form.getValue(), null, null, (String) value, 3));
                return Unit.INSTANCE;
            }, bodyComposer);
            field(StringResources.stringResource(R.string.ld_mqtt_topic, bodyComposer), config.source.baseTopic, value -> {
                MqttConfig current = (MqttConfig) form.getValue();
                SourceState source = current.source;
                form.setValue(MqttConfig.copy(current, new SourceState(source.enabled, source.useGlobalBroker, source.brokerConfig, (String) value), null, null, 6));
                return Unit.INSTANCE;
            }, bodyComposer);
            LoadState problem = (LoadState) refusal.getValue();
            if (problem != null) {
                TextHelpers.text(WebhookHelpers.describeError(problem, context.getResources()), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070);
            }
            Function0 onSave = () -> {
                MqttConfig current = (MqttConfig) form.getValue();
                SourceState source = current.source;
                LoadState result = store.checkConfig(MqttConfig.copy(current, new SourceState(true, source.useGlobalBroker, source.brokerConfig, source.baseTopic), null, null, 6));
                refusal.setValue(result);
                if (result == null) {
                    navigator.pop();
                }
                return Unit.INSTANCE;
            };
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_save, bodyComposer), true, onSave, bodyComposer, 0);
            // Remove shows unless the stored settings are off and name no host.
            MqttConfig stored = store.getConfig();
            if (stored.source.enabled || !StringsKt.isBlank(stored.endpoint().host)) {
                Function0 onRemove = () -> {
                    store.removeMqtt();
                    navigator.pop();
                    return Unit.INSTANCE;
                };
                UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_dest_remove, bodyComposer), true, onRemove, bodyComposer, 0);
            }
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.onboarding_mqtt_option, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-1120356863, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }

    // The form with the host of the broker in use (the shared one or the source's own) replaced.
    private static MqttConfig withHost(MqttConfig config, String host) {
        MqttBrokerConfig used = config.endpoint();
        MqttBrokerConfig changed = new MqttBrokerConfig(host, used.port, used.useTls, used.username, used.password);
        SourceState source = config.source;
        if (source.useGlobalBroker) {
            return MqttConfig.copy(config, null, changed, null, 5);
        }
        return MqttConfig.copy(config, new SourceState(source.enabled, false, changed, source.baseTopic), null, null, 6);
    }

    // A label over a one-line text field.
    private static void field(String label, String value, Function1 onValueChange, Composer composer) {
        TextHelpers.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131070);
        BasicTextField.textField(value, onValueChange, Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 8.0F), true, true, TextStyles.body, 1, composer, 0);
    }
}
