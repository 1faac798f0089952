/*
 * Flow collector that writes into the SettingsStore state flow through compare-and-set retry
 * loops. Kind 0 ignores the emitted value, rereads settings, receive state and the stored HEALTH
 * status message from the preference store, and increments refreshCount; any other kind treats the
 * emitted value as a Boolean and writes it into the state. Both kinds return Unit without
 * suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCollector implements FlowCollector {
    public final byte kind;
    public final SettingsStore holder;

    public StateUpdateCollector(SettingsStore holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsStore holder = this.holder;
        switch (kind) {
            case 0: {
                MutableStateFlow mutableStateFlow = holder.state;
                Object current;
                SettingsState settingsState;
                ReceiveSettings networkSettings;
                ReceiveStatus receiveState;
                String storedStatusMessage;
                // Each attempt rereads both the current state and the stored preferences, so if
                // another writer changes the state between getValue and compareAndSet, the loop
                // retries with fresh data instead of overwriting that change.
                do {
                    Object value;
                    current = value = mutableStateFlow.getValue();
                    settingsState = (SettingsState) value;
                    PreferenceSettingsStore preferenceSettingsStore = holder.environment;
                    networkSettings = preferenceSettingsStore.appState.readSettings();
                    receiveState = preferenceSettingsStore.readReceiveState();
                    storedStatusMessage = preferenceSettingsStore.getStoredStatusMessage(HealthKind.HEALTH);
                } while (!mutableStateFlow.compareAndSet(current,
                        SettingsState.copy(settingsState, null, null, null, null, settingsState.refreshCount + 1,
                                false, false, false, false, null, null, null, false, 0, false, false,
                                storedStatusMessage, false, false, false, false, false, null, false, false, false,
                                null, null, null, null, null, null, null, null, false, null, null, networkSettings,
                                receiveState, null, null, -65553, 415)));
                return unit;
            }
            default: {
                // The emitted value is cast to Boolean and unboxed, so this kind expects a flow of
                // non-null Booleans.
                boolean booleanValue = (Boolean) obj;
                MutableStateFlow mutableStateFlow2 = holder.state;
                Object current;
                SettingsState syncStrings;
                do {
                    Object value;
                    current = value = mutableStateFlow2.getValue();
                    syncStrings = (SettingsState) value;
                } while (!mutableStateFlow2.compareAndSet(current,
                        SettingsState.copy(syncStrings, null, null, null, null, 0, false, false, false, false, null,
                                null, null, false, 0, false, false, null, false, booleanValue, false, false, false,
                                null, false, false, false,
                                syncStrings.awaitingToggle && !booleanValue && !syncStrings.toggleLocked
                                        ? null : syncStrings.backfillError,
                                null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                                -67371009, 511)));
                return unit;
            }
        }
    }
}
