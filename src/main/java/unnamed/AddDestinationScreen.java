/*
 * Composes the add destination form inside a replace group: a URL field, a Continue toggle and an
 * MQTT option row. Two remembered states hold the typed URL and the last validation result, and
 * the field and Continue both run the same onContinue. onContinue trims the input, validates it as
 * a webhook with fixed default settings and stores the outcome. Only on success does it navigate
 * to a new webhook destination for the route's section.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AddDestination;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WebhookDestination;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The add destination screen of either section (route addDestination and its .screenTime variant;
 * the source keeps its webhook URL field, WebhookUrlField, and its MQTT row, MqttOptionRow, but
 * not the screen that joins them): Continue opens a URL that the webhook form would take as a new
 * webhook destination, or shows why it would not; the MQTT row opens the MQTT destination.
 */
public final class AddDestinationScreen {
    private AddDestinationScreen() {
    }

    public static void show(LDRoute$AddDestination route, Composer composer, int changed) {
        composer.startReplaceGroup(-1530109952);
        ViewModelContract store = WebhookDestinationScreen.viewModel(route.section, composer);
        LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object remembered = composer.rememberedValue();
        // The two remember calls read consecutive slots, so their order must stay fixed; each one
        // creates its state only on first composition.
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(remembered);
        }
        MutableState addUrlInput = (MutableState) remembered;
        Object rememberedResult = composer.rememberedValue();
        if (rememberedResult == Composer.Empty) {
            rememberedResult = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedResult);
        }
        MutableState addResult = (MutableState) rememberedResult;
        // A fresh lambda is built on every composition, but it captures only the remembered
        // states, so it always reads the current input.
        Function0 onContinue = () -> {
            String url = StringsKt.trim((String) addUrlInput.getValue()).toString();
            // Only the URL comes from the user and the other fields are fixed, so the check
            // depends on the address alone. For example, input " x " is trimmed to "x" before
            // validation.
            LoadState problem = new WebhookSettings(null, url, "default", "", Collections.emptyMap()).validationError();
            // On success this stores null, replacing any earlier error result.
            addResult.setValue(problem);
            if (problem == null) {
                // The serializer's constructor is the one that takes an address (bits: section, id, address).
                navigator.navigate(new LDRoute$WebhookDestination(7, route.section, null, url));
            }
            return Unit.INSTANCE;
        };
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            new WebhookUrlField(addUrlInput, addResult, context.getResources(), onContinue).invoke(bodyComposer, 0);
            // Enabled while the raw input has any non-blank character; empty or whitespace-only
            // input disables it.
            UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_continue, bodyComposer), !StringsKt.isBlank((String) addUrlInput.getValue()), onContinue, bodyComposer, 0);
            new MqttOptionRow(store.getConfig(), navigator, route.section).invoke(bodyComposer, 0);
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_add_destination_title, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-1530109951, body, composer), composer, 100663296, 253);
        composer.endReplaceGroup();
    }
}
