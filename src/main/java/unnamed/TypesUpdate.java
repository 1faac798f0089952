package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: the health section (HealthConnectState) with the record types chosen for sync replaced.
 */
public final class TypesUpdate implements Function1 {
    public final Set types;
    public final byte kind;

    public TypesUpdate(Set types, byte kind) {
        this.types = types;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        HealthConnectState state = (HealthConnectState) obj;
        return new HealthConnectState(state.permissionRequest, this.types, state.mqttConfig, state.access, state.refreshInterval);
    }
}
