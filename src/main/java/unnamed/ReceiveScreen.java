/*
 * Builds the receive screen from the settings store. show collects the store's state flow as
 * Compose state and keeps the latest message from the request flow in a remembered state. It then
 * draws a titled panel whose body reads both on each composition. Changes go to the store, whose
 * state update redraws the screen. A metric turned on without permission is stored in the state,
 * and the prompt drawn after the panel reads it back.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The receive screen (route receive; its code is not in the source but for the switches of the
 * metrics written to Health Connect, ReceivePermissionRows, the older measurements switch,
 * ReceiveOlderMeasurementsRow, and the write permission prompt's buttons): write-back on or off
 * (SettingsStore.setReceiveEnabled), the integration to receive from when there are several
 * (setReceiveIntegration), the metrics, and the status the store holds (ReceiveStatus). Turning it
 * on with no integration shows the store's message.
 */
public final class ReceiveScreen {
    private ReceiveScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startReplaceGroup(-1406127360);
        SettingsStore store = ErrorConverter.rememberSettingsStore(composer);
        // Starts from the flow's current value, so the first frame already shows the stored
        // settings instead of waiting for an emission.
        State state = LifecycleFlows.collectAsState(store.state, store.state.getValue(), composer, 0, 0);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object rememberedEvent = composer.rememberedValue();
        if (rememberedEvent == Composer.Empty) {
            // Starts as null, meaning no message; afterwards it holds the last value the request
            // flow emitted.
            rememberedEvent = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedEvent);
        }
        MutableState event = (MutableState) rememberedEvent;
        // The store's messages (ReceiveNeedsIntegration) while the screen shows.
        Function2 collect = (scope, continuation) -> store.requestFlow.collect((FlowCollector) (value, c) -> {
            event.setValue(value);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
        // Keyed on store: collection starts when the screen enters and is cancelled when it
        // leaves. It restarts if a different store instance is remembered.
        Effects.launchedEffect(collect, composer, store);
        Function2 body = (c, f) -> {
            Composer bodyComposer = (Composer) c;
            SettingsState current = (SettingsState) state.getValue();
            ReceiveSettings settings = current.receiveSettings;
            SettingsRows.switchRow(StringResources.stringResource(R.string.receive_write_back, bodyComposer), settings.enabled, value -> {
                // Clearing the message first makes an old error disappear on every toggle; a new
                // one shows only if the store emits again.
                event.setValue(null);
                store.setReceiveEnabled((Boolean) value);
                return Unit.INSTANCE;
            }, null, settings.sourceUrl, false, false, bodyComposer, 0, 104);
            LoadState message = (LoadState) event.getValue();
            if (message != null) {
                TextHelpers.text(WebhookHelpers.describeError(message, context.getResources()), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070);
            }
            List choices = (List) current.receiveChoices;
            // A null choice list means no choice is needed, so neither the label nor any rows
            // appear.
            if (choices != null) {
                TextHelpers.text(StringResources.stringResource(R.string.receive_choose_integration, bodyComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, bodyComposer, 0, 0, 131070);
                for (Object choice : choices) {
                    String id = (String) choice;
                    // A movable group keyed by the id lets each row keep its slots when the list
                    // order changes between compositions.
                    bodyComposer.startMovableGroup(-1406127359, id);
                    Function0 onChoose = () -> {
                        store.setReceiveIntegration(id);
                        return Unit.INSTANCE;
                    };
                    // The row marked selected is the one whose id equals the current sourceUrl.
                    // For example, with choices a and b and sourceUrl b, only b is marked.
                    SettingsRows.navigationRow(id, null, null, null, 0L, id.equals(settings.sourceUrl), false, false, onChoose, null, bodyComposer, 0, 758);
                    bodyComposer.endMovableGroup();
                }
            }
            // A metric turned on without its write permission shows the write permission prompt.
            Function2 onToggle = (metric, checked) -> {
                HealthMetric chosen = (HealthMetric) metric;
                if (!(Boolean) checked) {
                    store.removeRecordType(chosen);
                } else if (current.grantedPermissions.contains(chosen.getWritePermission())) {
                    store.addRecordType(chosen);
                } else {
                    // Neither adds nor removes the type: it only writes chosen into the store's
                    // state, which opens the prompt drawn at the end of show.
                    store.stateFlow.setValue(SettingsState.copy((SettingsState) store.stateFlow.getValue(), null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, chosen, null, -1, 383));
                }
                return Unit.INSTANCE;
            };
            // A fresh list of all metric entries is built on each composition and passed to the
            // rows together with the current state.
            Cards.card(EmptyModifier.INSTANCE, 0.0F, ComposableLambdas.composableLambda(-1406127357, new ReceivePermissionRows(new ArrayList(HealthMetric.getEntries()), current, onToggle), bodyComposer), bodyComposer, 384, 2);
            // Called directly with changed flags of 0, which never lets the row skip, so it
            // redraws each time the body does.
            new ReceiveOlderMeasurementsRow(settings, store).invoke(bodyComposer, 0);
            ReceiveStatus status = current.receiveStatus;
            if (status != null) {
                // The count both selects the plural form and fills the placeholder; for example, a
                // count of 1 picks the singular form.
                String written = StringResources.pluralStringResource(R.plurals.receive_written_count, status.writtenToday, new Object[]{status.writtenToday}, bodyComposer);
                TextHelpers.text(StringResources.stringResource(R.string.receive_written_today, new Object[]{written}, bodyComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070);
                // Until the integration has answered, a not-answered text replaces the configured
                // types. Otherwise the types are joined with commas, so a and b become "a, b".
                String configured = status.answered
                        ? StringResources.stringResource(R.string.receive_configured_types, new Object[]{String.join(", ", status.configured)}, bodyComposer)
                        : StringResources.stringResource(R.string.receive_not_answered, bodyComposer);
                TextHelpers.text(configured, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070);
                if (status.integrationOutdated) {
                    TextHelpers.text(StringResources.stringResource(R.string.receive_integration_outdated, bodyComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070);
                }
            }
            return Unit.INSTANCE;
        };
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_title_receive, composer), null, 0L, null, null, null, null,
                ComposableLambdas.composableLambda(-1406127358, body, composer), composer, 100663296, 253);
        // Read from the same collected state as the body, after the panel is drawn; a null prompt
        // draws nothing.
        HealthMetric prompt = ((SettingsState) state.getValue()).writePermissionPrompt;
        if (prompt != null) {
            composer.startReplaceGroup(-1406127356);
            String message = StringResources.stringResource(R.string.ld_permission_write_prompt, new Object[]{StringResources.stringResource(prompt.getDataType().getDisplayNameRes(), composer)}, composer);
            PermissionPrompt.show(message, TypeCategoryScreen.reference(store, 23, composer), TypeCategoryScreen.reference(store, 24, composer), TypeCategoryScreen.reference(store, 25, composer), composer);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }
}
