/*
 * An update function: given the current HealthConnectState, it returns a new one that copies four
 * fields and puts the stored value in the fifth, leaving the old state as it was.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Replaces one part of the health section (HealthConnectState) with the value it was made with;
 * the kind picks the part: 27 the webhook destinations, 28 the MQTT form.
 */
public final class SubStateReplacer implements Function1 {
    public final Object value;
    public final byte kind;

    public SubStateReplacer(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        HealthConnectState state = (HealthConnectState) obj;
        switch (this.kind) {
            case 27:
                // Kind 27 replaces permissionRequest; the value must be a PermissionRequest or the
                // cast throws.
                return new HealthConnectState((PermissionRequest) this.value, state.selectedTypes, state.mqttConfig, state.access, state.refreshInterval);
            default:
                // Every kind other than 27 ends up here and replaces mqttConfig.
                return new HealthConnectState(state.permissionRequest, state.selectedTypes, (MqttConfig) this.value, state.access, state.refreshInterval);
        }
    }
}
