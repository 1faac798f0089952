package unnamed;

import androidx.lifecycle.ViewModel;

import com.calvatec.lifedashboard.MqttSession;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Screen state for the screen time section (missing from the source; written from its callers):
 * ViewModelFactory builds it over two PreferenceSettingsStore instances of the same session, the
 * screens read state (a SyncSettingsState, the screen time counterpart of SettingsStore's
 * SettingsState) and change it through copies that replace the value read.
 */
public final class SyncSettingsHost extends ViewModel {
    public final PreferenceSettingsStore store;
    public final PreferenceSettingsStore environment;
    public final MutableStateFlow state;

    /**
     * The initial state mirrors the stored preferences, as SettingsStore's does for the health
     * section; every flag not read from storage starts false or null.
     */
    public SyncSettingsHost(PreferenceSettingsStore store, PreferenceSettingsStore environment) {
        this.store = store;
        this.environment = environment;
        MqttSession session = store.appState;
        this.state = StateFlowKt.MutableStateFlow(new SyncSettingsState(store.buildScreenTimeState(), session.isScreenTimeActive(), session.isBackgroundEnabled(), session.getTopicPrefix(), session.getCustomHeaders(), session.getDeviceName(), store.isFailureNotificationsEnabled(), store.getFailureNotificationThreshold(), store.isHealthConnectUnavailable(), store.isReentryRequired(), store.getStoredStatusMessage(HealthKind.SCREEN_TIME), false, false, false, false, false, null, null, null, null, null, 0, EmptyList.INSTANCE));
    }

    /**
     * Reloads the screen time section (its MQTT form among it), the re-entry flag and the stored
     * status text after settings were saved elsewhere, as SettingsStore.resetState does for the
     * health section.
     */
    public final void notifyChanged() {
        PreferenceSettingsStore environment = this.environment;
        MutableStateFlow state = this.state;
        Object current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, SyncSettingsState.copy((SyncSettingsState) current, environment.buildScreenTimeState(), false, false, null, null, null, false, 0, false, environment.isReentryRequired(), environment.getStoredStatusMessage(HealthKind.SCREEN_TIME), false, false, false, false, false, null, null, null, null, null, 0, null, 8387070)));
    }
}
