package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AddDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$MqttDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The add destination screen of either section (route addDestination and its .screenTime variant;
 * the source keeps the webhook URL field, ComposeBlock kind 1, and the MQTT row, ComposeDispatchLambda
 * kind 3, but not the screen): a webhook URL that Continue opens as a new webhook destination, and the MQTT row with
 * the stored MQTT settings' status (off, on with the broker host, or on without a broker), which
 * opens the MQTT destination.
 */
public final class AddDestinationScreen {
    private AddDestinationScreen() {
    }

    public static void show(LDRoute$AddDestination route, Composer composer, int changed) {
        composer.startReplaceGroup(-1530109952);
        ViewModelContract store = WebhookDestinationScreen.viewModel(route.section, composer);
        LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(remembered);
        }
        MutableState addUrlInput = (MutableState) remembered;
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            TextHelpers.text(StringResources.stringResource(R.string.ld_add_webhook_url, bodyComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, bodyComposer, 0, 0, 131070);
            BasicTextField.textField((String) addUrlInput.getValue(), value -> {
                addUrlInput.setValue(value);
                return Unit.INSTANCE;
            }, Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 8.0F), true, true, TextStyles.body, 1, bodyComposer, 0);
            TextHelpers.text(StringResources.stringResource(R.string.ld_add_webhook_example, bodyComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070);
            Function0 onSubmit = () -> {
                // The serializer's constructor is the one that takes an address (bits: section, id, address).
                navigator.navigate(new LDRoute$WebhookDestination(7, route.section, null, StringsKt.trim((String) addUrlInput.getValue()).toString()));
                return Unit.INSTANCE;
            };
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_continue, bodyComposer), !StringsKt.isBlank((String) addUrlInput.getValue()), onSubmit, bodyComposer, 0);
            MqttConfig mqtt = store.getConfig();
            String status;
            if (!mqtt.source.enabled) {
                status = StringResources.stringResource(R.string.receive_off, bodyComposer);
            } else {
                // The host is trimmed first, so a host of only spaces counts as no broker.
                String host = StringsKt.trim(mqtt.endpoint().host).toString();
                status = host.length() != 0 ? StringResources.stringResource(R.string.ld_add_mqtt_on, new Object[]{host}, bodyComposer)
                        : StringResources.stringResource(R.string.mqtt_enabled_no_broker, bodyComposer);
            }
            Function0 onMqtt = () -> {
                navigator.navigate(new LDRoute$MqttDestination(route.section));
                return Unit.INSTANCE;
            };
            Function2 mqttRow = (rc, rf) -> {
                Composer rowComposer = (Composer) rc;
                TextHelpers.text(StringResources.stringResource(R.string.onboarding_mqtt_option, rowComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, rowComposer, 0, 0, 131070);
                TextHelpers.text(StringResources.stringResource(R.string.ld_add_mqtt_subtitle, rowComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, rowComposer, 0, 0, 131070);
                TextHelpers.text(status, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, rowComposer, 0, 0, 131070);
                return Unit.INSTANCE;
            };
            FoundationLayouts.column(Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F).then(new ClickableElement(null, null, true, true, null, new Role(0), onMqtt)), 0.0F, 12.0F),
                    Arrangements.TOP, Alignments.Start, (kotlin.jvm.functions.Function3) (scope, cc, cf) -> mqttRow.invoke(cc, cf), bodyComposer, 0);
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_add_destination_title, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-1530109951, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }
}
