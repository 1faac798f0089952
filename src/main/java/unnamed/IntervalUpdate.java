/*
 * Maps one HealthConnectState to a new one. permissionRequest, selectedTypes, mqttConfig and
 * access carry over unchanged, and only the refresh settings are replaced, by RefreshSettings.from
 * applied to the captured interval.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the health section (HealthConnectState) with its "when to send" form showing the saved
 * interval.
 */
public final class IntervalUpdate implements Function1 {
    public final RefreshInterval interval;
    public final byte kind;

    public IntervalUpdate(RefreshInterval interval, byte kind) {
        this.interval = interval;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        HealthConnectState state = (HealthConnectState) obj;
        return new HealthConnectState(state.permissionRequest, state.selectedTypes, state.mqttConfig, state.access, RefreshSettings.from(this.interval));
    }
}
