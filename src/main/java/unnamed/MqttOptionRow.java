/*
 * Draws one navigation row for a section's MQTT destination: a title, a subtitle, and a status
 * text computed from the section's MQTT settings. Its click handler is remembered per navigator
 * and section. The status is chosen inside a group whose inner groups differ by branch, and the
 * handler is an LDSectionNavigator of kind 0.
 */
package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * The add destination screen's MQTT row, moved here from ComposeDispatchLambda (kind 3): MQTT with
 * its status (off, on with the broker host, or on with no broker), which opens the section's MQTT
 * destination. first is the section's MQTT settings, second the navigator, third the section.
 */
public final class MqttOptionRow implements kotlin.jvm.functions.Function2 {
    /**
     * These are held as Object and cast in invoke: first the MqttConfig, second the navigator,
     * third the section.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MqttOptionRow(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        // mqtt is read before the shouldCompose check, so a null state here throws
        // even when composition would be skipped.
        MqttConfig mqtt = (MqttConfig) this.first;
        LDNavigator controller = (LDNavigator) this.second;
        LDSection section = (LDSection) this.third;
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        // This is false only when the two low bits equal 2, so 2 skips while 0, 1 or 3 runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String title = StringResources.stringResource(R.string.onboarding_mqtt_option, composer);
            String subtitle = StringResources.stringResource(R.string.ld_add_mqtt_subtitle, composer);
            composer.startGroup(2110419470);
            String status;
            // The status text has three cases: off, on with a broker host, and on with
            // a blank host.
            if (!mqtt.source.enabled) {
                // For example, MQTT off gives the receive_off text whatever the host is.
                status = ComposeStrings.groupString(composer, 1775228649, R.string.receive_off, composer, false);
            } else {
                // This empty group keeps the slot layout the same as in the disabled
                // branch, which opens its own group inside groupString.
                composer.startGroup(1775269972);
                composer.end(false);
                // The host is trimmed first, so a host of only spaces counts as no
                // broker.
                String host = StringsKt.trim(mqtt.endpoint().host).toString();
                if (host.length() != 0) {
                    composer.startGroup(888555067);
                    // For example, enabled with host " broker.lan " shows ld_add_mqtt_on formatted
                    // with "broker.lan", because the trimmed host is used rather than the raw one.
                    status = StringResources.stringResource(R.string.ld_add_mqtt_on, new Object[]{host}, composer);
                    composer.end(false);
                } else {
                    status = ComposeStrings.groupString(composer, 888553373, R.string.mqtt_enabled_no_broker, composer, false);
                }
            }
            // Closes the outer group 2110419470 that was opened before the branches.
            composer.end(false);
            String value = status;
            // The section is tracked by ordinal, so the callback is rebuilt only when
            // the enum value really changes.
            boolean changed = composer.changed(controller) | composer.changed(section.ordinal());
            Object remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
                remembered = new LDSectionNavigator(controller, section, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            // Here the subtitle is passed as the third argument and the status as the fourth, with
            // the remembered handler as the click.
            SettingsRows.navigationRow(title, null, subtitle, value, 0L, false, false, false, (kotlin.jvm.functions.Function0) remembered, null, composer, 0, 754);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
