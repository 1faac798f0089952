package unnamed;

/**
 * Collector that folds emitted values into the settings state flow.
 */
public final class StateUpdateCollector implements FlowCollector {
    public final byte kind;
    public final SettingsStore holder;

    public StateUpdateCollector(SettingsStore holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsStore holder = this.holder;
        switch (kind) {
            case 0: {
                MutableStateFlow mutableStateFlow = holder.state;
                Object current;
                SyncStrings settingsState;
                KeyguardState networkSettings;
                ReceiveState receiveState;
                String storedStatusMessage;
                // Retries until compareAndSet succeeds. Store reads are repeated each attempt, so
                // the written state is never older than the value it replaces.
                do {
                    Object value;
                    current = value = mutableStateFlow.getValue();
                    settingsState = (SyncStrings) value;
                    PreferenceSettingsStore preferenceSettingsStore = holder.store;
                    networkSettings = preferenceSettingsStore.appState.readSettings();
                    receiveState = preferenceSettingsStore.readReceiveState();
                    storedStatusMessage = preferenceSettingsStore.getStoredStatusMessage(HealthKind.HEALTH);
                } while (!mutableStateFlow.compareAndSet(current,
                        SyncStrings.copy(settingsState, null, null, null, null, settingsState.refreshCount + 1,
                                false, false, false, false, null, null, null, false, 0, false, false,
                                storedStatusMessage, false, false, false, false, false, null, false, false, false,
                                null, null, null, null, null, null, null, null, false, null, null, networkSettings,
                                receiveState, null, null, -65553, 415)));
                return unit;
            }
            default: {
                // The emitted value must be a Boolean, or the cast throws.
                boolean booleanValue = (Boolean) obj;
                MutableStateFlow mutableStateFlow2 = holder.state;
                Object current;
                SyncStrings syncStrings;
                do {
                    Object value;
                    current = value = mutableStateFlow2.getValue();
                    syncStrings = (SyncStrings) value;
                } while (!mutableStateFlow2.compareAndSet(current,
                        SyncStrings.copy(syncStrings, null, null, null, null, 0, false, false, false, false, null,
                                null, null, false, 0, false, false, null, false, booleanValue, false, false, false,
                                null, false, false, false,
                                syncStrings.awaitingToggle && !booleanValue && !syncStrings.toggleLocked
                                        ? null : syncStrings.toggleDetail,
                                null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                                -67371009, 511)));
                return unit;
            }
        }
    }
}
