/*
 * Composable row content for a save action: invoke takes the row scope, the composer and the
 * change flags, and either skips the group or draws a ToggleLabel with the shared save string and
 * the stored callback. The button is enabled only when the form held in the MutableState passes
 * validation for the chosen kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * kind 0 renders the save button for the connection form (the MQTT destination's MqttConfig). Any
 * other kind renders it for webhook settings. Both sit in their screen's top bar.
 */
public final class SaveAction implements Function3 {
    public final byte kind;
    public final Function0 context;
    public final MutableState stateFlow;

    public SaveAction(Function0 callback, MutableState mutableState, byte b) {
        this.kind = b;
        this.context = callback;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean enabled = true;
        MutableState stateFlow = this.stateFlow;
        Function0 callback = this.context;
        RowContentScope defaultSpecProvider = (RowContentScope) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        switch (kind) {
            case 0: {
                defaultSpecProvider.getClass();
                // The composer decides from the change bits whether this body must run; when it
                // need not, skipToGroupEnd keeps the group structure consistent.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String label = StringResources.stringResource(R.string.ld_save, composer);
                    MqttConfig form = (MqttConfig) stateFlow.getValue();
                    form.getClass();
                    String host = form.endpoint().host;
                    boolean required = form.source.enabled;
                    host.getClass();
                    Object hostError;
                    // A blank host is an error only when the source is enabled; for example, a
                    // blank host with the source disabled leaves hostError null and falls through
                    // to the checkMqtt result.
                    if (StringsKt.isBlank(host)) {
                        if (required) {
                            hostError = MqttHostMissing.INSTANCE;
                        } else {
                            hostError = null;
                        }
                    } else if (!HomeAssistantUtils.isValidHost(host)) {
                        hostError = MqttHostInvalid.INSTANCE;
                    } else {
                        hostError = null;
                    }
                    // Saving is enabled only with no host error and a null result from checkMqtt,
                    // which is consulted only when the host check passed.
                    UiComponents.ToggleLabel(label, (hostError == null ? PendingIntentResultUtils.checkMqtt(form) : hostError) != null ? false : enabled, callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                defaultSpecProvider.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The webhook form enables saving exactly when validationError returns null.
                    UiComponents.ToggleLabel(StringResources.stringResource(R.string.ld_save, composer), ((WebhookSettings) stateFlow.getValue()).validationError() != null ? false : enabled, callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
