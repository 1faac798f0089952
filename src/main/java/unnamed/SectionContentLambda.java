package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.SectionNavigator;

import java.util.List;

/**
 * Composable body shared by two screens and selected by kind. Kind 0 is the about section, built
 * by the first constructor. Kind 1 is the MQTT destination form, built by the second. Each
 * constructor packs its arguments into the same untyped fields, so the casts in invoke must match
 * the constructor that set kind.
 */
public final class SectionContentLambda implements Function3 {
    public final byte kind;
    public final Object state;
    public final Object ivLambdaArg;
    public final Object dataArg;
    public final SectionNavigator onClick;
    public final String mqttHost;
    public final MutableState dialogState;
    public final Object sectionArg;
    public final Object contextArg;
    public final MutableState deleteAction;

    // The kind 0 constructor (the About home's section) moved to AboutHomeContent.

    public SectionContentLambda(LDSection section, MqttFormData form, Callback onSave,
                                SectionNavigator navigator, String host, MutableState configState,
                                Callback secondaryAction, MutableState loadState, MutableState removeState) {
        // Kind 1 reuses the same fields with different meanings. sectionArg holds the secondary
        // callback, contextArg the load state and deleteAction the remove state.
        this.kind = 1;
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
        // Every field is copied into a local once, so each branch casts from the same snapshot.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Long l = null;
        EmptyMarker empty = ComposerDefaults.Empty;
        MutableState deleteAction = this.deleteAction;
        Object contextArg = this.contextArg;
        Object sectionArg = this.sectionArg;
        Object dataArg = this.dataArg;
        Object ivLambdaArg = this.ivLambdaArg;
        Object state = this.state;
        // This stays true unless the form has no refusal.
        boolean refused = true;
        switch (kind) {
            // Kind 0 (the About home's section) moved to AboutHomeContent.
            default: {
                LDSection section = (LDSection) state;
                MqttFormData form = (MqttFormData) ivLambdaArg;
                Callback onSave = (Callback) dataArg;
                Callback secondaryAction = (Callback) sectionArg;
                MutableState loadState = (MutableState) contextArg;
                ZigbeeLogFormatter scope = (ZigbeeLogFormatter) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                scope.getClass();
                // This uses the same skip test as kind 0.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    LazyFactory.sectionHeading(StringResources.stringResource(R.string.onboarding_mqtt_option, composer),
                            null, composer, 0);
                    // The Health section gets its own description text. Every other section falls
                    // back to the screentime text.
                    LazyFactory.sectionText(StringResources.stringResource(section == LDSection.Health
                                    ? R.string.health_mqtt_description : R.string.screentime_mqtt_description, composer),
                            null, 0L, 4.0F, null, composer, 3072, 22);
                    // Both branches open a replaceable group with a distinct key, so the slot
                    // table stays aligned whether or not the notice is shown.
                    if (loadState.getValue() instanceof LoadingState) {
                        composer.startReplaceableGroup(1802353204);
                        FormWidgets.noticeCard(StringResources.stringResource(R.string.ld_not_saved, composer), null,
                                StringResources.stringResource(R.string.secrets_not_ready, composer),
                                Layouts.composableLambda(754911644,
                                        new ComposeDispatchLambda2(secondaryAction, (byte) 6), composer),
                                composer, 3072, 2);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1802571351);
                        composer.endReplaceableGroup(false);
                    }
                    if (form.refusal == null) {
                        refused = false;
                    }
                    // The save callback captures form, onSave, navigator and host. A change in any
                    // of them must replace the remembered instance, or it would save with stale
                    // values.
                    boolean changed = composer.changedInstance(form) | composer.changed(onSave);
                    SectionNavigator navigator = this.onClick;
                    boolean changed2 = changed | composer.changed(navigator);
                    String host = this.mqttHost;
                    boolean changed3 = changed2 | composer.changed(host);
                    Object cachedSave = composer.rememberedValue();
                    if (changed3 || cachedSave == empty) {
                        cachedSave = new SaveCallback(form, onSave, navigator, host, (byte) 0);
                        composer.updateRememberedValue(cachedSave);
                    }
                    Callback saveAction = (Callback) cachedSave;
                    DismissHandler dismissHandler = form.dismissHandler;
                    boolean handlerChanged = composer.changedInstance(dismissHandler);
                    Object cachedHandler = composer.rememberedValue();
                    // The dismiss target is rebuilt whenever the form's handler instance changes.
                    if (handlerChanged || cachedHandler == empty) {
                        cachedHandler = new ReceiverDispatch(0, dismissHandler, DismissHandler.class, "dismissRefused",
                                "dismissRefused()V", 0, (byte) 28);
                        composer.updateRememberedValue(cachedHandler);
                    }
                    FormWidgets.refusalRow(refused, saveAction, (Callback) cachedHandler, null, composer, 0);
                    ComposeUtils.verticalSpace(12.0F, composer, 6);
                    MutableState configState = dialogState;
                    ConfigState value = (ConfigState) configState.getValue();
                    boolean changed5 = composer.changed(configState) | composer.changed(secondaryAction);
                    Object cachedCallback = composer.rememberedValue();
                    if (changed5 || cachedCallback == empty) {
                        cachedCallback = new SyncCallback(secondaryAction, configState, (byte) 4);
                        composer.updateRememberedValue(cachedCallback);
                    }
                    Callback onConfigChange = (Callback) cachedCallback;
                    boolean changed6 = composer.changed(configState) | composer.changed(loadState);
                    Object cachedAction = composer.rememberedValue();
                    if (changed6 || cachedAction == empty) {
                        cachedAction = new SaveCallbackAction(configState, loadState, (byte) 3);
                        composer.updateRememberedValue(cachedAction);
                    }
                    LogFilters.mqttForm(value, section, onConfigChange, (ValueFunction) cachedAction, composer, 0);
                    // The broker is read again after mqttForm, so the warning reflects the current
                    // config value.
                    MqttBrokerConfig broker = ((ConfigState) configState.getValue()).broker();
                    // No warning is shown for TLS connections or a blank host.
                    if (broker.useTls || StringUtils2.isBlank(broker.host)) {
                        composer.startReplaceableGroup(1803273687);
                        composer.endReplaceableGroup(false);
                    } else {
                        List localHosts = HomeAssistantUtils.LOCAL_HOSTS;
                        // Plain-text connections are only flagged for hosts outside the local network
                        if (!HomeAssistantUtils.isLocalHost(broker.host)) {
                            composer.startReplaceableGroup(1803154523);
                            ResultUtils.notice(StringResources.stringResource(R.string.mqtt_plaintext_public_host, composer),
                                    Severity.Warning, null, 10.0F, composer, 3120, 4);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(1803273687);
                            composer.endReplaceableGroup(false);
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
                        LogFilters.errorNotice(errorMessage, composer, 0);
                    }
                    composer.endReplaceableGroup(false);
                    ConfigState destination = form.destination;
                    // The remove button is hidden only when the destination is unconfigured and
                    // has no host.
                    if (!destination.flags.configured && StringUtils2.isBlank(destination.broker().host)) {
                        composer.startReplaceableGroup(1803552439);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1803407328);
                        ComposeUtils.verticalSpace(10.0F, composer, 6);
                        String removeLabel = StringResources.stringResource(R.string.ld_dest_remove, composer);
                        ButtonKind danger = ButtonKind.Danger;
                        Object cachedDelete = composer.rememberedValue();
                        // This is remembered once with no keys. It keeps the first deleteAction
                        // even if a later composition passes a different one.
                        if (cachedDelete == empty) {
                            cachedDelete = new DeleteCallback(deleteAction, (byte) 20);
                            composer.updateRememberedValue(cachedDelete);
                        }
                        ButtonUtils.button(removeLabel, null, danger, null, false, false, false, (Callback) cachedDelete,
                                composer, 100663680, 250);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
