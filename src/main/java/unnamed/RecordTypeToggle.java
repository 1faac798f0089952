/*
 * Reacts to one switch change for a record type. Turning the switch on for a type whose permission
 * is not in grantedPermissions only rewrites the state flow and saves nothing. Every other change
 * saves the chosen types with the type added or removed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A type switch of a type category's screen (missing from the source; written from its caller,
 * TypeCategoryRows, and the prompt that MethodReference kinds 20 to 22 answer): turning on a type
 * whose read permission is missing shows the read permission prompt for it; otherwise the type
 * joins or leaves the chosen types.
 */
public final class RecordTypeToggle implements Function1 {
    public final SettingsStore store;
    public final HealthRecordType type;
    public final byte kind;

    public RecordTypeToggle(SettingsStore store, HealthRecordType type, byte kind) {
        this.store = store;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        MutableStateFlow state = this.store.stateFlow;
        SettingsState current = (SettingsState) state.getValue();
        if ((Boolean) checked && !current.grantedPermissions.contains(SettingsStore.toPermission(this.type))) {
            // compareAndSet fails if another writer replaced the state after it was read; the loop
            // then copies the newer value and retries, so no concurrent update is lost.
            while (true) {
                Object value = state.getValue();
                if (state.compareAndSet(value, SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, this.type, null, false, null, null, null, null, null, null, -1, 510))) {
                    return Unit.INSTANCE;
                }
            }
        }
        // The new set is built from the snapshot read above: {A, B} with B turned off saves {A},
        // and adding a type already chosen saves an equal set.
        this.store.saveSelectedTypes((Boolean) checked ? SetsKt.plus(current.syncSelection.enabledTypes, this.type) : SetsKt.minus(current.syncSelection.enabledTypes, this.type));
        return Unit.INSTANCE;
    }
}
