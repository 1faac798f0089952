/*
 * Composes the body of the MQTT destination screen from captured state. It shows the heading and
 * description, a notice when secrets are not ready, the refusal row, the broker form, a warning
 * for plain-text public hosts, any error message and a Remove button. The configuration being
 * edited lives in dialogState, and each edit also clears loadState, the outcome of the last save.
 * The save, dismiss, edit and remove callbacks are remembered in the composer's slots in a fixed
 * order. Each optional element opens a keyed replaceable group so the slot layout stays aligned.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * The MQTT destination form, moved here from SectionContentLambda (kind 1, where R8 had merged it
 * with the about section): heading, description by section, secrets-not-ready notice, refusal row
 * with Save, the broker form, plain-text public host warning, error notice and Remove. state is
 * the section, ivLambdaArg the form data, dataArg the save, mqttHost the host, dialogState the
 * form's MqttConfig, sectionArg the secondary action, contextArg the load state and deleteAction
 * the remove state.
 */
public final class MqttDestinationForm implements Function3 {
    public final Object state;
    public final Object ivLambdaArg;
    public final Object dataArg;
    public final LDNavigator onClick;
    public final String mqttHost;
    public final MutableState dialogState;
    public final Object sectionArg;
    public final Object contextArg;
    public final MutableState deleteAction;

    public MqttDestinationForm(LDSection section, MqttFormData form, Function0 onSave,
                               LDNavigator navigator, String host, MutableState configState,
                               Function0 secondaryAction, MutableState loadState, MutableState removeState) {
        this.state = section;
        this.ivLambdaArg = form;
        this.dataArg = onSave;
        this.onClick = navigator;
        this.mqttHost = host;
        this.dialogState = configState;
        this.sectionArg = secondaryAction;
        this.contextArg = loadState;
        this.deleteAction = removeState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Empty;
        MutableState deleteAction = this.deleteAction;
        // This stays true unless the form has no refusal.
        boolean refused = true;
        LDSection section = (LDSection) this.state;
        MqttFormData form = (MqttFormData) this.ivLambdaArg;
        Function0 onSave = (Function0) this.dataArg;
        Function0 secondaryAction = (Function0) this.sectionArg;
        MutableState loadState = (MutableState) this.contextArg;
        Object scope = p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        // Dereferences the otherwise unused scope argument, so a null scope throws
        // NullPointerException before anything is drawn.
        scope.getClass();
        // This is false only when bit 0 is clear and bit 4 is set: 16 skips, while 0, which
        // MqttDestinationScreen passes, always runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            LazyFactory.Headline(StringResources.stringResource(R.string.onboarding_mqtt_option, composer),
                    null, composer, 0);
            // The Health section gets its own description text. Every other section falls
            // back to the screentime text.
            LazyFactory.sectionText(StringResources.stringResource(section == LDSection.Health
                            ? R.string.health_mqtt_description : R.string.screentime_mqtt_description, composer),
                    null, 0L, 4.0F, null, composer, 3072, 22);
            // Both branches open a replaceable group with a distinct key, so the slot
            // table stays aligned whether or not the notice is shown.
            if (loadState.getValue() instanceof SecretsNotReady) {
                composer.startReplaceableGroup(1802353204);
                // The notice's button is a TryAgainButton over the secondary action, which
                // MqttDestinationScreen sets to save and go back.
                FormWidgets.noticeCard(StringResources.stringResource(R.string.ld_not_saved, composer), null,
                        StringResources.stringResource(R.string.secrets_not_ready, composer),
                        ComposableLambdas.composableLambda(754911644,
                                new TryAgainButton(secondaryAction), composer),
                        composer, 3072, 2);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1802571351);
                composer.endReplaceableGroup();
            }
            // refused ends false only for a null refusal, and MqttDestinationScreen sets a refusal
            // only when the section's refused value is SecretsNotReady.
            if (form.refusal == null) {
                refused = false;
            }
            // The save callback captures form, onSave, navigator and host. A change in any
            // of them must replace the remembered instance, or it would save with stale
            // values.
            boolean changed = composer.changedInstance(form) | composer.changed(onSave);
            // navigator and host come from the typed fields and are read here, just before the
            // change checks that key the save.
            LDNavigator navigator = this.onClick;
            boolean changed2 = changed | composer.changed(navigator);
            String host = this.mqttHost;
            boolean changed3 = changed2 | composer.changed(host);
            Object cachedSave = composer.rememberedValue();
            if (changed3 || cachedSave == empty) {
                // A save that goes through goes back.
                cachedSave = (Function0) () -> {
                    // Boolean.TRUE.equals treats false, null and any non-Boolean result alike, so
                    // only a true result pops.
                    if (Boolean.TRUE.equals(onSave.invoke())) {
                        navigator.pop();
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedSave);
            }
            Function0 saveAction = (Function0) cachedSave;
            ViewModelContract dismissHandler = form.dismissHandler;
            boolean handlerChanged = composer.changedInstance(dismissHandler);
            Object cachedHandler = composer.rememberedValue();
            // The dismiss target is rebuilt whenever the form's handler instance changes.
            if (handlerChanged || cachedHandler == empty) {
                cachedHandler = (Function0) () -> {
                    dismissHandler.clearPendingAction();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedHandler);
            }
            // The row takes the refused flag, the remembered save and the dismiss target, which
            // clears the view model's pending action.
            FormWidgets.refusalRow(refused, saveAction, (Function0) cachedHandler, null, composer, 0);
            UiComponents.HeightSpacer(12.0F, composer, 6);
            MutableState configState = dialogState;
            // value is the config as it stands before any edit in this pass; mqttForm edits go
            // through cachedAction, which writes back to dialogState.
            MqttConfig value = (MqttConfig) configState.getValue();
            // Keyed on configState and secondaryAction, so a new secondary action replaces the
            // remembered one.
            boolean changed5 = composer.changed(configState) | composer.changed(secondaryAction);
            Object cachedCallback = composer.rememberedValue();
            if (changed5 || cachedCallback == empty) {
                // The keyboard's done action saves the form as it stands.
                cachedCallback = secondaryAction;
                composer.updateRememberedValue(cachedCallback);
            }
            Function0 onConfigChange = (Function0) cachedCallback;
            // Keyed on both states the lambda writes, so replacing either state object rebuilds
            // the lambda.
            boolean changed6 = composer.changed(configState) | composer.changed(loadState);
            Object cachedAction = composer.rememberedValue();
            if (changed6 || cachedAction == empty) {
                // An edit takes the new form and drops the outcome of the last save.
                cachedAction = (Function1) edited -> {
                    configState.setValue(edited);
                    // Clearing loadState removes both the error notice and the secrets notice
                    // until the next save.
                    loadState.setValue(null);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(cachedAction);
            }
            LogFilters.mqttForm(value, section, onConfigChange, (Function1) cachedAction, composer, 0);
            // The broker is read again after mqttForm, so the warning reflects the current
            // config value.
            MqttBrokerConfig broker = ((MqttConfig) configState.getValue()).endpoint();
            // No warning is shown for TLS connections or a blank host.
            if (broker.useTls || StringsKt.isBlank(broker.host)) {
                composer.startReplaceableGroup(1803273687);
                composer.endReplaceableGroup();
            } else {
                List localHosts = HomeAssistantUtils.localDomainSuffixes;
                // Plain-text connections are only flagged for hosts outside the local network
                if (!HomeAssistantUtils.isLocalAddress(broker.host)) {
                    composer.startReplaceableGroup(1803154523);
                    ResultUtils.notice(StringResources.stringResource(R.string.mqtt_plaintext_public_host, composer),
                            Severity.Warning, null, 10.0F, composer, 3120, 4);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1803273687);
                    composer.endReplaceableGroup();
                }
            }
            // Group keys 1803302144 and 1803302145 differ, so inserting or removing the
            // error notice does not disturb later groups. One endReplaceableGroup closes
            // either branch.
            String errorMessage = form.errorMessage;
            if (errorMessage == null) {
                composer.startReplaceableGroup(1803302144);
            } else {
                composer.startReplaceableGroup(1803302145);
                // The message arrives already turned into text by MqttDestinationScreen through
                // describeError.
                LogFilters.errorNotice(errorMessage, composer, 0);
            }
            composer.endReplaceableGroup();
            // destination is the stored settings, not dialogState, so the Remove button follows
            // what is saved rather than any unsaved edits.
            MqttConfig destination = form.destination;
            // The remove button is hidden only when the destination is unconfigured and
            // has no host.
            if (!destination.source.enabled && StringsKt.isBlank(destination.endpoint().host)) {
                composer.startReplaceableGroup(1803552439);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1803407328);
                UiComponents.HeightSpacer(10.0F, composer, 6);
                String removeLabel = StringResources.stringResource(R.string.ld_dest_remove, composer);
                Object cachedDelete = composer.rememberedValue();
                // This is remembered once with no keys. It keeps the first deleteAction
                // even if a later composition passes a different one.
                if (cachedDelete == empty) {
                    cachedDelete = (Function0) () -> {
                        // Setting deleteAction to true opens MqttDestinationScreen's RemoveDialog,
                        // which reads the same state.
                        deleteAction.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(cachedDelete);
                }
                ButtonComposables.TextButton(removeLabel, null, (Function0) cachedDelete, composer, 0);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
