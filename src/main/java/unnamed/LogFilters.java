/*
 * Holds four reads of a WebhookLog used to filter and label it, a warning notice, and the
 * composable broker form. The form keeps no state of its own. Every edit builds a new MqttConfig
 * from value and hands it to onChange, so the caller must feed that result back as value for the
 * edit to show. withBroker sends broker edits to the shared broker or to the section's own one.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.WebhookLog;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.net.URI;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * What the delivery log reads off an entry to filter, count and label it; and the MQTT
 * destination's broker form with its error notice (their code is not in the source; written from
 * their caller, MqttDestinationForm).
 */
public final class LogFilters {
    /**
     * Test pings are logged but are not deliveries, so the counts leave them out.
     */
    public static boolean isHidden(WebhookLog log) {
        // Calling equals on the literal makes these checks null-safe: a null trigger, direction or
        // transport gives false. Matching is case-sensitive, so "Test" is not hidden.
        return "test".equals(log.trigger);
    }

    public static boolean isReceiveLog(WebhookLog log) {
        return "IN".equals(log.direction);
    }

    public static boolean isBrokerLog(WebhookLog log) {
        return "MQTT".equals(log.transport);
    }

    /**
     * The host the entry went to or came from; the address as stored when it has none.
     */
    public static String sourceLabel(WebhookLog log) {
        String host = null;
        try {
            // trim runs inside the try, so a null url is caught too, and the method then returns
            // null. A string that parses but has no host part also falls back to the stored text.
            host = new URI(log.url.trim()).getHost();
        } catch (Exception e) {
            // not a URI: the stored address is shown
        }
        return host != null ? host : log.url;
    }

    /**
     * The HTTP status of the entry, e.g. "HTTP 404"; empty when it has none.
     */
    public static String statusLabel(WebhookLog log) {
        return log.statusCode != null ? "HTTP " + log.statusCode : "";
    }

    /** The message of a save that was turned down. */
    public static void errorNotice(String message, Composer composer, int changed) {
        ResultUtils.notice(message, Severity.Warning, null, 10.0F, composer, 0, 4);
    }

    /**
     * The broker form: the shared broker or the section's own, its host, port, TLS, user name and
     * password, and the section's base topic. Each edit hands onChange the new form; a field that
     * the save would turn down shows why. The keyboard's action on the last field runs onDone.
     */
    public static void mqttForm(MqttConfig value, LDSection section, Function0 onDone, Function1 onChange, Composer composer, int changed) {
        // The resources let describeError turn each error state into text.
        android.content.res.Resources resources = ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources();
        // The broker lambdas below all copy from this one snapshot of value.endpoint(), taken when
        // the form is drawn.
        MqttBrokerConfig broker = value.endpoint();
        SourceState source = value.source;
        SettingsRows.switchRow(StringResources.stringResource(R.string.ld_mqtt_shared_broker, composer), source.useGlobalBroker,
                (Function1) shared -> {
                    // The port shown follows the broker now in use.
                    MqttConfig next = MqttConfig.copy(value, SourceState.copy(source, false, (Boolean) shared, null, null, 13), null, null, 6);
                    // portText is reset to the new endpoint's port, so switching to a broker on
                    // port 8883 makes the field read "8883" and drops any unsaved port text.
                    return onChange.invoke(MqttConfig.copy(next, null, null, String.valueOf(next.endpoint().port), 3));
                },
                null, StringResources.stringResource(R.string.ld_mqtt_shared_broker_note, composer), false, false, composer, 0, 96);
        // A blank host is an error only while the source is enabled. A non-blank host is checked
        // whatever the enabled state, so a blank host on a disabled source shows no error.
        LoadState hostError = StringsKt.isBlank(broker.host) ? (source.enabled ? MqttHostMissing.INSTANCE : null)
                : !HomeAssistantUtils.isValidHost(broker.host) ? MqttHostInvalid.INSTANCE : null;
        SettingsRows.textFieldRow(StringResources.stringResource(R.string.ld_mqtt_host, composer), broker.host, null,
                (Function1) host -> onChange.invoke(withBroker(value, MqttBrokerConfig.copy$default(broker, (String) host, 0, false, null, null, 30))),
                null, false, false, false, hostError != null ? WebhookHelpers.describeError(hostError, resources) : null, new SizeSpec(5, 120), null, null, null, composer, 0, 0, 6644);
        LoadState portError = PendingIntentResultUtils.checkMqtt(value);
        SettingsRows.textFieldRow(StringResources.stringResource(R.string.ld_mqtt_port, composer), value.portText, null,
                (Function1) port -> onChange.invoke(MqttConfig.copy(value, null, null, (String) port, 3)),
                null, false, false, false, portError != null ? WebhookHelpers.describeError(portError, resources) : null, null, null, null, null, composer, 0, 0, 7668);
        SettingsRows.switchRow(StringResources.stringResource(R.string.ld_mqtt_tls, composer), broker.useTls,
                (Function1) tls -> onChange.invoke(withBroker(value, MqttBrokerConfig.copy$default(broker, null, 0, (Boolean) tls, null, null, 27))),
                null, null, false, false, composer, 0, 112);
        // A null username or password shows as an empty field. Once edited, the field holds a
        // string, "" if cleared, instead of null.
        String username = broker.username;
        SettingsRows.textFieldRow(StringResources.stringResource(R.string.ld_mqtt_username, composer), username != null ? username : "", null,
                (Function1) user -> onChange.invoke(withBroker(value, MqttBrokerConfig.copy$default(broker, null, 0, false, (String) user, null, 23))),
                null, false, false, false, null, null, null, null, null, composer, 0, 0, 7924);
        String password = broker.password;
        SettingsRows.textFieldRow(StringResources.stringResource(R.string.ld_mqtt_password, composer), password != null ? password : "", null,
                (Function1) secret -> onChange.invoke(withBroker(value, MqttBrokerConfig.copy$default(broker, null, 0, false, null, (String) secret, 15))),
                null, false, false, false, null, null, null, null, null, composer, 0, 0, 7924);
        // The topic always goes into the section's own source, even while the shared broker is in
        // use.
        SettingsRows.textFieldRow(StringResources.stringResource(R.string.ld_mqtt_topic, composer), source.baseTopic, null,
                (Function1) topic -> onChange.invoke(MqttConfig.copy(value, SourceState.copy(source, false, false, null, (String) topic, 7), null, null, 6)),
                null, false, false, false, null, null, onDone, null, null, composer, 0, 0, 6900);
    }

    // The form with broker as the broker in use: the shared one, or the section's own.
    private static MqttConfig withBroker(MqttConfig config, MqttBrokerConfig broker) {
        // The flag comes from the value the form was drawn with, so a broker edit goes wherever
        // the switch stood at that moment.
        if (config.source.useGlobalBroker) {
            return MqttConfig.copy(config, null, broker, null, 5);
        }
        // The broker is stored in the section's own SourceState, and the shared broker is left
        // unchanged.
        return MqttConfig.copy(config, SourceState.copy(config.source, false, false, broker, null, 11), null, null, 6);
    }
}
