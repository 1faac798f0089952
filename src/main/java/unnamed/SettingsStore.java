/*
 * Keeps the settings screen's state in one MutableStateFlow of SettingsState, in step with the
 * stored preferences and MqttSession: setters mostly save first, then publish a copied state
 * through a compareAndSet retry loop. One-off events leave through two channels read as flows:
 * notices such as a missing webhook or receive integration, and permission sets to request. When a
 * save fails in onAppSelected or removeMqtt, a retry is parked in pendingAction and
 * SecretsNotReady is shown until runPendingAction or clearPendingAction. Backfill runs through
 * BackfillJobStore, WorkManager and coroutines launched in the view-model scope.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.WorkManagerImpl;

import com.calvatec.lifedashboard.BackfillJob;
import com.calvatec.lifedashboard.BackfillJobStore;
import com.calvatec.lifedashboard.BackfillRepository;
import com.calvatec.lifedashboard.MqttSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsStore extends ViewModel implements ViewModelContract {
    public static final SyncCompanion companion = new SyncCompanion();
    public final PreferenceSettingsStore environment;
    public final HealthConnectManager contextHolder;
    /**
     * Single source of the screen state; each change made here reads the value, builds a
     * SettingsState.copy and retries compareAndSet until no other update slipped in between. In
     * copy the last two ints are masks: a set bit keeps the old field, a clear bit takes the
     * passed argument; the first mask covers fields 0 to 31, the second fields 32 to 40. Example:
     * -257 clears only bit 8, so setBackgroundEnabled replaces field 8 alone, and 511 keeps all of
     * fields 32 to 40.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Points at the same flow as stateFlow, so readers of either see every update.
     */
    public final MutableStateFlow state;
    /**
     * A retry for a save that could not be written; set by setPendingAction, dropped by
     * clearPendingAction, resetState and resetSyncState, and run once by runPendingAction.
     */
    public Function0 pendingAction;
    /**
     * Set true by cancelBackfill and false by startBackfill and continueBackfill.
     */
    public boolean backfillRunning;
    /**
     * Types still lacking permission: updatePermissions stores the ones whose read permission is
     * missing, and requestPermissions stores every HealthRecordType when none is selected.
     */
    public Set grantedTypes;
    // The types and the metric whose permission a prompt asked for; refresh adds them once granted.
    public Set pendingReadTypes = EmptySet.INSTANCE;
    public HealthMetric pendingWriteMetric;
    public HealthMetric selectedType;
    /**
     * One-off notices for the screen, such as BackfillNeedsWebhook and ReceiveNeedsIntegration;
     * receiveAsFlow delivers each element to a single collector.
     */
    public final Channel requestChannel;
    public final Flow requestFlow;
    /**
     * Permission strings for the screen to request; emitPermissionRequest sends only while Health
     * Connect reports AVAILABLE.
     */
    public final Channel permissionChannel;
    public final Flow permissionFlow;
    public EventSink2 eventSink;

    /**
     * Builds the first state from what is stored and starts the long-running jobs, so a new store
     * shows the saved settings before any reload.
     */
    public SettingsStore(PreferenceSettingsStore raw, HealthConnectManager rawState) {
        this.environment = raw;
        this.contextHolder = rawState;
        // Health Connect sub-state, MqttSession switches and texts, notification settings, the
        // unavailable and reentry flags, the health status message and the receive settings come
        // from preferences; the other fields start empty, false or null.
        HealthConnectState healthConnect = raw.buildHealthConnectState();
        MqttSession cache = raw.appState;
        SettingsState settingsState = new SettingsState(healthConnect, DataStatus.AVAILABLE, null, EmptySet.INSTANCE, 0, cache.isHealthSyncEnabled(), cache.isAutoSyncEnabled(), cache.isWifiOnly(), cache.isBackgroundEnabled(), cache.getTopicPrefix(), cache.getCustomHeaders(), cache.getDeviceName(), raw.isFailureNotificationsEnabled(), raw.getFailureNotificationThreshold(), raw.isHealthConnectUnavailable(), raw.isReentryRequired(), raw.getStoredStatusMessage(HealthKind.HEALTH), false, false, false, false, false, null, false, false, false, null, null, new ItemListState(EmptyList.INSTANCE, 0, false), null, null, null, null, null, false, null, null, cache.getReceiveSettings(), raw.readReceiveState(), null, null);
        // The stored series resolutions are applied with withAggregations before the first value
        // is published, as setAggregation does later.
        this.stateFlow = StateFlowKt.MutableStateFlow(settingsState.withAggregations(cache.getSeriesResolutions()));
        this.state = this.stateFlow;
        // Starts with the same EmptySet.INSTANCE value used for the initial state.
        this.grantedTypes = EmptySet.INSTANCE;
        this.requestChannel = ChannelFactory.create(8, 5, null);
        this.requestFlow = FlowKt.receiveAsFlow(this.requestChannel);
        this.permissionChannel = ChannelFactory.create(4, 5, null);
        this.permissionFlow = FlowKt.receiveAsFlow(this.permissionChannel);
        // Three SettingsStoreJobs kinds (4, 5, 6) run for the lifetime of this store's scope;
        // variant 3 is launched separately by scheduleHistoryBackfill.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsStoreJobs(this, null, (byte) 4));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsStoreJobs(this, null, (byte) 5));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsStoreJobs(this, null, (byte) 6));
    }

    /**
     * Maps a record type to the read-permission string of its record class; updatePermissions
     * compares these strings with grantedPermissions.
     */
    public static String toPermission(HealthRecordType healthRecordType) {
        Map map = PermissionMap.permissionsByType;
        return LazyFactory.readPermission(healthRecordType.getRecordClass());
    }

    /**
     * Rebuilds the MQTT part of the state from preferences after a save: the parked retry is
     * dropped and mqttConfig is replaced through SubStateReplacer kind 28 before the remaining
     * fields are refreshed.
     */
    public final void resetState() {
        PreferenceSettingsStore environment = this.environment;
        MqttConfig config = environment.buildHealthConnectState().mqttConfig;
        this.pendingAction = null;
        this.updateUiState(new SubStateReplacer(config, (byte) 28));
        MutableStateFlow atomicReference = this.stateFlow;
        while (true) {
            Object oldValue = atomicReference.getValue();
            SettingsState settingsState = (SettingsState) oldValue;
            String status = environment.getStoredStatusMessage(HealthKind.HEALTH);
            // Mask -134316033 clears bits 15, 16 and 27: the reentry flag and status message are
            // read again, and field 27, where setPendingAction puts SecretsNotReady, goes back to
            // null.
            if (atomicReference.compareAndSet(oldValue, SettingsState.copy(settingsState, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, environment.isReentryRequired(), status, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -134316033, 511))) {
                return;
            }
        }
    }

    /**
     * The health home's dismissal of the "secrets lost" notice (moved here from ReceiverDispatch,
     * kind 16): the stored flag goes, and the state reads it again.
     */
    public final void dismissSecretsLost() {
        // Each step is skipped when the preferences or the editor is null; commit writes
        // synchronously before the flag is read back below.
        PreferenceSettingsStore preferenceStore = this.environment;
        SharedPreferences sharedPreferences = (SharedPreferences) preferenceStore.appState.sessionState.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor removed = editor.remove("__needs_reentry");
                if (removed != null) {
                    removed.commit();
                }
            }
        }
        while (true) {
            MutableStateFlow state = this.stateFlow;
            Object value = state.getValue();
            // Mask -32769 clears only bit 15, so only the reentry flag changes.
            if (state.compareAndSet(value, SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, preferenceStore.isReentryRequired(), null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -32769, 511))) {
                return;
            }
        }
    }

    /**
     * Without any selected destination, the screen gets BackfillNeedsWebhook and nothing is
     * stored. Otherwise fields 34 to 36 become true, the stored job if it is still active, and
     * null (mask 483 clears bits 2, 3 and 4), and then the history backfill is tried.
     */
    public final void scheduleBackfill() {
        MutableStateFlow ref = this.stateFlow;
        // The check reads the selected destinations from the state's permission request, not from
        // preferences.
        if (((SettingsState) ref.getValue()).healthConnect.permissionRequest.selectedDestinations().isEmpty()) {
            this.requestChannel.offer(BackfillNeedsWebhook.INSTANCE);
            return;
        }
        // The job and its history are loaded again on every retry of the loop, so the active check
        // uses the time of that attempt.
        while (true) {
            Object oldValue = ref.getValue();
            SettingsState settingsState = (SettingsState) oldValue;
            Context context = this.contextHolder.context;
            long currentTime = System.currentTimeMillis();
            BackfillJob job = BackfillJobStore.load(context);
            if (job != null) {
                BackfillJob.Companion jobCompanion = BackfillJob.Companion;
                int days = job.days;
                List history = BackfillJobStore.loadHistory(context);
                // Only a job that is still active is kept in the state.
                if (!jobCompanion.isActive(job, days, history, currentTime)) {
                    job = null;
                }
            }
            if (ref.compareAndSet(oldValue, SettingsState.copy(settingsState, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, true, job, null, null, null, null, null, -1, 483))) {
                break;
            }
        }
        this.scheduleHistoryBackfill();
    }

    /**
     * Loads the broker saved under the prefix mqtt_ plus the MqttSession and notification settings
     * into the state, leaving the other fields as they are.
     */
    public final void reloadMqttConfig() {
        PreferenceSettingsStore environment = this.environment;
        MqttSession appState = environment.appState;
        MqttSession mqtt = environment.appState;
        MqttBrokerConfig broker = appState.readBroker("mqtt_");
        MutableStateFlow atomicReference = this.stateFlow;
        while (true) {
            Object oldValue = atomicReference.getValue();
            SettingsState settingsState = (SettingsState) oldValue;
            HealthConnectState healthConnect = settingsState.healthConnect;
            MqttConfig config = healthConnect.mqttConfig;
            // Only broker and port text change in mqttConfig (MqttConfig mask 1), and
            // HealthConnectState mask 27 replaces only its field 2. With the global broker the
            // port text follows it: broker port 8883 gives "8883"; otherwise the typed text stays.
            HealthConnectState base = HealthConnectState.copy(healthConnect, null, null, MqttConfig.copy(config, null, broker, config.source.useGlobalBroker ? String.valueOf(broker.port) : config.portText, 1), null, null, 27);
            // Mask -65282 clears bits 0 and 8 to 15: the new Health Connect sub-state plus
            // background switch, topic prefix, headers, device name, both notification settings,
            // the unavailable flag and the reentry flag.
            SettingsState updated = SettingsState.copy(settingsState, base, null, null, null, 0, false, false, false, mqtt.isBackgroundEnabled(), mqtt.getTopicPrefix(), mqtt.getCustomHeaders(), mqtt.getDeviceName(), environment.isFailureNotificationsEnabled(), environment.getFailureNotificationThreshold(), environment.isHealthConnectUnavailable(), environment.isReentryRequired(), null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -65282, 511);
            if (atomicReference.compareAndSet(oldValue, updated)) {
                return;
            }
        }
    }

    /**
     * Parks cb as the retry and shows SecretsNotReady in field 27; mask -134217729 clears bit 27
     * only.
     */
    public final void setPendingAction(Function0 cb) {
        this.pendingAction = cb;
        MutableStateFlow hcState;
        Object value;
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, SecretsNotReady.INSTANCE, null, null, null, null, null, null, false, null, null, null, null, null, null, -134217729, 511)));
    }

    /**
     * Reads the stored settings again into the state without touching the parked retry.
     */
    public final void reloadSettings() {
        PreferenceSettingsStore environment = this.environment;
        HealthConnectState healthConnect = environment.buildHealthConnectState();
        MqttSession appState = environment.appState;
        MutableStateFlow atomicReference = this.stateFlow;
        while (true) {
            Object oldValue = atomicReference.getValue();
            SettingsState settingsState = (SettingsState) oldValue;
            boolean healthSyncEnabled = appState.isHealthSyncEnabled();
            boolean autoSyncEnabled = appState.isAutoSyncEnabled();
            boolean wifiOnly = appState.isWifiOnly();
            boolean backgroundEnabled = appState.isBackgroundEnabled();
            String deviceName = appState.getDeviceName();
            Map customHeaders = appState.getCustomHeaders();
            String topicPrefix = appState.getTopicPrefix();
            boolean sendEnabled = environment.isFailureNotificationsEnabled();
            int sendIntervalMinutes = environment.getFailureNotificationThreshold();
            String status = environment.getStoredStatusMessage(HealthKind.HEALTH);
            ReceiveSettings receiveSettings = appState.getReceiveSettings();
            ReceiveStatus receiveStatus = environment.readReceiveState();
            // Mask -81890 clears bits 0, 5 to 13 and 16, and mask 415 clears bits 5 and 6 (fields
            // 37 and 38), so fields 14 and 15 keep their values although false is passed for them.
            SettingsState st = SettingsState.copy(settingsState, healthConnect, null, null, null, 0, healthSyncEnabled, autoSyncEnabled, wifiOnly, backgroundEnabled, topicPrefix, customHeaders, deviceName, sendEnabled, sendIntervalMinutes, false, false, status, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, receiveSettings, receiveStatus, null, null, -81890, 415);
            if (atomicReference.compareAndSet(oldValue, st)) break;
        }
    }

    public final void requestPermissions() {
        MutableStateFlow atomicReference = this.stateFlow;
        if (((SettingsState) atomicReference.getValue()).healthConnect.selectedTypes.isEmpty()) {
            // With no type selected, every HealthRecordType is recorded as awaited.
            this.grantedTypes = CollectionsKt.toSet(HealthRecordType.getEntries());
        }
        // The request is built from the selected types as they stand now and is dropped if Health
        // Connect is unavailable.
        this.emitPermissionRequest(PermissionSets.readPermissions(((SettingsState) atomicReference.getValue()).healthConnect.selectedTypes));
    }

    /**
     * The data resolution screen's choice for one series type: saved first, then shown.
     */
    public final void setAggregation(HealthRecordType type, SampleInterval interval) {
        MqttSession session = environment.appState;
        session.setSeriesResolution(type, interval);
        MutableStateFlow hcState;
        Object value;
        // withAggregations gets the whole stored map, so the state matches storage for every
        // series type, not only the one just changed.
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), ((SettingsState) value).withAggregations(session.getSeriesResolutions())));
    }

    /**
     * Saved first, then field 8 alone is replaced (mask -257).
     */
    public final void setBackgroundEnabled(boolean enabled) {
        environment.appState.setBackgroundEnabled(enabled);
        MutableStateFlow hcState;
        Object value;
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, enabled, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -257, 511)));
    }

    /**
     * The switches of the advanced screen (ReceiverFunction kinds 2, 3 and 4 as the screen bound
     * them): the preference is written first and the state updated afterwards, so both end up
     * holding the same flag. The masks replace only the field of each (bits 5, 6 and 7).
     */
    public final void setIncludeDailyTotals(boolean includeDailyTotals) {
        environment.appState.preferences.edit().putBoolean("include_daily_totals", includeDailyTotals).apply();
        MutableStateFlow hcState;
        Object value;
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, includeDailyTotals, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -33, 511)));
    }

    public final void setIncludeRecordMetadata(boolean includeRecordMetadata) {
        environment.appState.preferences.edit().putBoolean("include_record_metadata", includeRecordMetadata).apply();
        MutableStateFlow hcState;
        Object value;
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, includeRecordMetadata, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -65, 511)));
    }

    public final void setKeepFullPayloads(boolean keepFullPayloads) {
        environment.appState.preferences.edit().putBoolean("keep_full_payloads", keepFullPayloads).apply();
        MutableStateFlow hcState;
        Object value;
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, keepFullPayloads, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -129, 511)));
    }

    /**
     * Turning receive off clears both stored flags and reloads receiveSettings into field 37 (mask
     * 479). Turning it on depends on the targets found: none sends ReceiveNeedsIntegration, one is
     * stored at once through setReceiveIntegration, several are put in field 40 for the user to
     * pick.
     */
    public final void setReceiveEnabled(boolean enabled) {
        MutableStateFlow hcState = this.stateFlow;
        if (!enabled) {
            PreferenceSettingsStore prefs = this.environment;
            SharedPreferences.Editor edit = prefs.appState.prefs.edit();
            edit.putBoolean("receive_enabled", false);
            edit.putBoolean("receive_integration_outdated", false);
            edit.apply();
            Object value;
            while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, prefs.appState.getReceiveSettings(), null, null, null, -1, 479))) {}
        } else {
            ReceiveTargets targets = ReceiveTargets.INSTANCE;
            // Targets are resolved from the receive config in the current state's permission
            // request.
            DashboardState uiState = ReceiveTargets.resolve(((SettingsState) hcState.getValue()).healthConnect.permissionRequest.receiveConfig());
            if (uiState.equals(NoReceiveTarget.INSTANCE)) {
                this.requestChannel.offer(ReceiveNeedsIntegration.INSTANCE);
                return;
            }
            if (uiState instanceof SingleReceiveTarget) {
                this.setReceiveIntegration(((SingleReceiveTarget) uiState).integrationId);
                return;
            }
            if (!(uiState instanceof MultipleReceiveTargets)) {
                UnreachableUtils.unreachable();
                return;
            }
            Object value;
            // Mask 255 clears bit 8, so only field 40 takes the choices; clearPrompt sets it back
            // to null.
            while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, ((MultipleReceiveTargets) uiState).choices, -1, 255))) {}
        }
    }

    public final void applyRefreshInterval(RefreshSettings interval) {
        // Prefer the new interval, then the stored one, then 60 minutes; values under 15 are ignored.
        RefreshSettings state = ((SettingsState) this.stateFlow.getValue()).healthConnect.refreshInterval;
        String period = interval.intervalText;
        // toIntOrNull yields null for empty or non-numeric text, which counts as no choice.
        Integer minutes = StringsKt.toIntOrNull(period);
        Integer storedMinutes = null;
        // Example: text "10" parses but is under 15, so the stored text is tried; stored "30"
        // gives 30, while stored "abc" or "5" leaves 60.
        if (minutes == null || minutes.intValue() < 15) {
            minutes = null;
        }
        int intervalMinutes;
        if (minutes != null) {
            intervalMinutes = minutes;
        } else {
            String periodRef = state.intervalText;
            Integer integer = StringsKt.toIntOrNull(periodRef);
            if (integer != null && integer.intValue() >= 15) {
                storedMinutes = integer;
            }
            if (storedMinutes != null) {
                intervalMinutes = storedMinutes;
            } else {
                intervalMinutes = 60;
            }
        }
        // The interval is built from the new settings with the minutes chosen above.
        RefreshInterval updated = interval.toInterval(intervalMinutes);
        // The stored side keeps its own minutes. An unchanged interval is neither saved nor
        // refreshed.
        Integer currentMinutes = StringsKt.toIntOrNull(state.intervalText);
        // The current side is built from its own text without the 15-minute floor, so stored "5"
        // compares as 5; if that text doesn't parse, the chosen minutes are used for both sides.
        if (!CoroutineUtils.hasChanged(state.toInterval(currentMinutes != null ? currentMinutes : intervalMinutes), updated)) {
            return;
        }
        LogCategory category = LogCategory.HEALTH_CONNECT;
        PreferenceSettingsStore store = this.environment;
        // The new interval is saved, CategoryTask kind 10 runs on the shared executor with the
        // application context, and then the state's interval is replaced through IntervalUpdate
        // kind 0.
        store.appState.setRefreshInterval(category, updated);
        ExecutorService executor = BackgroundExecutor.executor;
        Context client = store.context.getApplicationContext();
        BackgroundExecutor.executor.execute(new CategoryTask(client, category, (byte) 10));
        this.updateUiState(new IntervalUpdate(updated, (byte) 0));
    }

    /**
     * Replaces only healthConnect (mask -2) with the result of transform applied to the current
     * one.
     */
    public final void updateUiState(Function1 transform) {
        MutableStateFlow atomicReference = this.stateFlow;
        while (true) {
            Object oldValue = atomicReference.getValue();
            SettingsState settingsState = (SettingsState) oldValue;
            // transform can run once per retry, so it must give the same result for the same input
            // and have no side effects.
            HealthConnectState base = (HealthConnectState) transform.invoke(settingsState.healthConnect);
            SettingsState updated = SettingsState.copy(settingsState, base, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -2, 511);
            if (atomicReference.compareAndSet(oldValue, updated)) {
                return;
            }
        }
    }

    /**
     * Does nothing unless appId is the id of a destination in the stored request. Saves the
     * destinations from forApp(appId); success reloads the sync state, while a false result parks
     * an AppCallback for appId as the retry.
     */
    @Override
    public final void onAppSelected(String appId) {
        PreferenceSettingsStore environment = this.environment;
        PermissionRequest routingRule = environment.buildHealthConnectState().permissionRequest;
        List connections = routingRule.destinations;
        if (connections.isEmpty()) {
            return;
        }
        Iterator iterator = connections.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            DestinationEntry entry = (DestinationEntry) iterator.next();
            // Intrinsics.areEqual compares the ids with equals and also accepts nulls.
            if (Intrinsics.areEqual(entry.id, appId)) {
                break;
            }
        }
        LogCategory cat = LogCategory.HEALTH_CONNECT;
        List destinations = routingRule.forApp(appId).destinations;
        if (environment.appState.saveDestinations(cat, destinations)) {
            resetSyncState();
            return;
        }
        setPendingAction(new AppCallback(this, appId, (byte) 0));
    }

    /**
     * Returns null on success, else the problem: the result of checkRoute, or SecretsNotReady when
     * the destinations can't be saved.
     */
    @Override
    public final LoadState resolveRoute(WebhookSettings routingRule) {
        PreferenceSettingsStore environment = this.environment;
        PermissionRequest ruleValue = environment.buildHealthConnectState().permissionRequest;
        PermissionRequest payload = ruleValue.withRoute(routingRule.route()).normalized();
        // The edited request is checked against the destinations selected before the change.
        LoadState result = PendingIntentResultUtils.checkRoute(payload, ruleValue.selectedDestinations());
        if (result != null) {
            return result;
        }
        LogCategory mqttFilter = LogCategory.HEALTH_CONNECT;
        // Unlike onAppSelected, a failed save here is returned to the caller and no retry is
        // parked.
        if (!environment.appState.saveDestinations(mqttFilter, payload.destinations)) {
            return SecretsNotReady.INSTANCE;
        }
        resetSyncState();
        return null;
    }

    /**
     * Drops the parked retry and clears field 27 (mask -134217729), undoing setPendingAction.
     */
    @Override
    public final void clearPendingAction() {
        pendingAction = null;
        MutableStateFlow token;
        Object value;
        do {
            token = this.stateFlow;
        } while (!token.compareAndSet(value = token.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -134217729, 511)));
    }

    /**
     * Built from preferences on each call, not taken from the state flow.
     */
    @Override
    public final MqttConfig getConfig() {
        return environment.buildHealthConnectState().mqttConfig;
    }

    /**
     * Returns the first problem found, or null once the integration is saved and the MQTT state
     * rebuilt.
     */
    @Override
    public final LoadState checkConfig(MqttConfig sourceState) {
        String host = sourceState.endpoint().host;
        boolean enabled = sourceState.source.enabled;
        LoadState hostError;
        // A blank host is an error only while the source is enabled: blank and disabled passes
        // this step and goes on to checkMqtt.
        if (StringsKt.isBlank(host)) {
            hostError = enabled ? MqttHostMissing.INSTANCE : null;
        } else if (!HomeAssistantUtils.isValidHost(host)) {
            hostError = MqttHostInvalid.INSTANCE;
        } else {
            hostError = null;
        }
        if (hostError == null) {
            hostError = PendingIntentResultUtils.checkMqtt(sourceState);
        }
        if (hostError != null) {
            return hostError;
        }
        // Validation ran on the untrimmed config; the broker and source that are saved come from
        // the trimmed copy.
        MqttConfig trimmed = sourceState.trimmed();
        MqttBrokerConfig broker = trimmed.broker;
        SourceState source = trimmed.source;
        // The broker is only passed on when it differs from the one in the current state.
        boolean brokerChanged = source.useGlobalBroker && !broker.equals(((SettingsState) this.stateFlow.getValue()).healthConnect.mqttConfig.trimmed().broker);
        HealthKind kind = HealthKind.HEALTH;
        MqttBrokerConfig changedBroker = brokerChanged ? broker : null;
        // A null broker means no broker change is passed on; a false result leaves the state
        // untouched and returns SecretsNotReady.
        if (!this.environment.tryEnableIntegration(kind, source, changedBroker)) {
            return SecretsNotReady.INSTANCE;
        }
        resetState();
        return null;
    }

    @Override
    public final void runPendingAction() {
        Function0 collectForDestination = this.pendingAction;
        if (collectForDestination == null) return;
        // Clearing before invoking means a retry that fails again and parks a new action is not
        // wiped by the clear.
        clearPendingAction();
        collectForDestination.invoke();
    }

    /**
     * An appId naming a stored destination edits that destination; a null or unknown appId starts
     * a new route under topic, or under an empty topic when topic is null.
     */
    @Override
    public final WebhookSettings buildRoute(String appId, String topic) {
        PermissionRequest rule = environment.buildHealthConnectState().permissionRequest;
        if (appId != null) {
            List destinations = rule.destinations;
            if (!destinations.isEmpty()) {
                Iterator iterator = destinations.iterator();
                while (iterator.hasNext()) {
                    DestinationEntry destination = (DestinationEntry) iterator.next();
                    if (Intrinsics.areEqual(destination.id, appId)) {
                        return JoinUtils.forExisting(rule, appId);
                    }
                }
            }
        }
        return JoinUtils.forNew(WebhookSettings.Companion, rule, topic == null ? "" : topic);
    }

    @Override
    public final void removeMqtt() {
        PreferenceSettingsStore environment = this.environment;
        MqttConfig webhookUrl = environment.buildHealthConnectState().mqttConfig;
        SourceState current = webhookUrl.source;
        boolean ownBroker = current.useGlobalBroker;
        // The screen-time sub-state is built as well, to learn whether that source still uses the
        // global broker.
        SourceState saved = environment.buildScreenTimeState().mqttConfig.source;
        boolean savedOwnBroker = saved.enabled && saved.useGlobalBroker;
        MqttBrokerConfig currentBroker = current.brokerConfig;
        // Copy mask 10 replaces fields 0 and 2 of the source: field 0 becomes false, and the
        // per-source broker is cleared unless the source uses the global broker, in which case it
        // is kept.
        SourceState cleared = SourceState.copy(current, false, false, !ownBroker ? CoroutineUtils.cleared(currentBroker) : currentBroker, null, 10);
        HealthKind element = HealthKind.HEALTH;
        MqttBrokerConfig clearedBroker = CoroutineUtils.cleared(webhookUrl.broker);
        // The global broker is cleared only when this source used it and the screen-time source is
        // not an enabled user of it; example: health on the global broker with screen time
        // disabled passes clearedBroker.
        if (!environment.tryEnableIntegration(element, cleared, !ownBroker || savedOwnBroker ? null : clearedBroker)) {
            // On failure the parked retry is a reference to removeMqtt itself.
            setPendingAction(new MethodReference(0, this, SettingsStore.class, "removeMqtt", "removeMqtt()V", 0, (byte) 11));
            return;
        }
        // The health status message is blanked before the state is rebuilt.
        environment.appState.prefs.edit().putString(element.getStatusKey(), "").apply();
        resetState();
    }

    /**
     * Splits the given types by whether their read permission is already granted. Example: {Steps,
     * HeartRate} with only Steps granted saves {Steps}, records {HeartRate} as awaited and asks
     * for its permission plus background reading.
     */
    public final void updatePermissions(Set permissions) {
        Set states = ((SettingsState) this.stateFlow.getValue()).grantedPermissions;
        ArrayList allowed = new ArrayList<>();
        ArrayList missing = new ArrayList<>();
        for (Object element : permissions) {
            if (states.contains(toPermission((HealthRecordType) element))) {
                allowed.add(element);
                continue;
            }
            missing.add(element);
        }
        // When a type is missing and Health Connect is unavailable, nothing is saved;
        // isUnavailable is only called, and only updates field 33, when missing is not empty.
        if (missing.isEmpty() || !this.isUnavailable()) {
            saveSelectedTypes(CollectionsKt.toSet(allowed));
            this.grantedTypes = CollectionsKt.toSet(missing);
            if (!missing.isEmpty()) {
                // One permission string per missing type, in the iteration order of the input.
                ArrayList<String> permission = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(missing, 10));
                int size = missing.size();
                int i = 0;
                while (i < size) {
                    HealthRecordType entry = (HealthRecordType) missing.get(i);
                    i++;
                    permission.add(toPermission(entry));
                }
                // READ_HEALTH_DATA_IN_BACKGROUND is added to each non-empty request made here.
                this.emitPermissionRequest(SetsKt.plus(CollectionsKt.toSet(permission), "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND"));
            }
        }
    }

    /**
     * Checks availability first, which also refreshes field 33.
     */
    public final void emitPermissionRequest(Set permissions) {
        if (this.isUnavailable()) {
            return;
        }
        this.permissionChannel.offer(permissions);
    }

    /**
     * Clears field 26 and sets field 34 to false (masks -67108865 and 507) before launching
     * BackfillLambda with days in the view-model scope.
     */
    public final void startBackfill(int days) {
        MutableStateFlow hcState;
        Object value;
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -67108865, 507)));
        this.backfillRunning = false;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackfillLambda(this, days, null, (byte) 0));
    }

    /**
     * Removes the stored job, cancels the unique work named health_backfill_work and resets fields
     * 22 to 25 to null and false (mask -62914561).
     */
    public final void cancelBackfill() {
        this.backfillRunning = true;
        Context context = this.contextHolder.context;
        BackfillJobStore.save(context, null);
        WorkManagerImpl instance = WorkManagerImpl.getInstance(context);
        instance.cancelUniqueWork("health_backfill_work");
        MutableStateFlow hcState;
        Object value;
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -62914561, 511)));
    }

    /**
     * Runs the stored backfill job jobId again from the window it stopped at (the continue of a
     * failed backfill); the failure shown is cleared first, as startBackfill does.
     */
    public final void continueBackfill(String jobId) {
        MutableStateFlow hcState;
        Object value;
        do {
            hcState = this.stateFlow;
        } while (!hcState.compareAndSet(value = hcState.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -67108865, 511)));
        this.backfillRunning = false;
        // Resumes through BackfillRepository directly, without a coroutine from this store.
        new BackfillRepository(this.contextHolder.context).resume(jobId);
    }

    /** Asks for the permission to read health data older than 30 days (the backfill's history). */
    public final void requestHistoryPermission() {
        this.emitPermissionRequest(SetsKt.setOf("android.permission.health.READ_HEALTH_DATA_HISTORY"));
    }

    /**
     * Saves the types, marks health_types_chosen, replaces the selection in the Health Connect
     * sub-state, then clears field 33 (mask 509).
     */
    public final void saveSelectedTypes(Set types) {
        PreferenceSettingsStore environment = this.environment;
        environment.appState.setSelectedTypes(types);
        SharedPreferences.Editor receiver = environment.appState.prefs.edit();
        receiver.putBoolean("health_types_chosen", true);
        receiver.apply();
        // TypesUpdate kind 0 replaces the selection through updateUiState.
        this.updateUiState(new TypesUpdate(types, (byte) 0));
        MutableStateFlow atomicReference;
        Object value;
        do {
            atomicReference = this.stateFlow;
        } while (!atomicReference.compareAndSet(value = atomicReference.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1, 509)));
    }

    /**
     * The destination-side counterpart of resetState: drops the retry, replaces the permission
     * request through SubStateReplacer kind 27, then refreshes the reentry flag and the receive
     * settings (field 37) and clears field 27.
     */
    public final void resetSyncState() {
        PreferenceSettingsStore environment = this.environment;
        PermissionRequest request = environment.buildHealthConnectState().permissionRequest;
        this.pendingAction = null;
        this.updateUiState(new SubStateReplacer(request, (byte) 27));
        MutableStateFlow atomicReference = this.stateFlow;
        while (true) {
            Object oldValue = atomicReference.getValue();
            SettingsState settingsState = (SettingsState) oldValue;
            ReceiveSettings receiveSettings = environment.appState.getReceiveSettings();
            if (atomicReference.compareAndSet(oldValue, SettingsState.copy(settingsState, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, environment.isReentryRequired(), null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, receiveSettings, null, null, null, -134250497, 479))) {
                return;
            }
        }
    }

    /**
     * Sets field 34, the flag scheduleBackfill raises, back to false (mask 507).
     */
    public final void clearError() {
        MutableStateFlow entryPoint;
        Object value;
        do {
            entryPoint = this.stateFlow;
        } while (!entryPoint.compareAndSet(value = entryPoint.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1, 507)));
    }

    /**
     * Clears field 32 only (mask 510).
     */
    public final void clearStatus() {
        MutableStateFlow stateRef;
        Object value;
        do {
            stateRef = this.stateFlow;
        } while (!stateRef.compareAndSet(value = stateRef.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1, 510)));
    }

    /**
     * Clears field 39 only (mask 383).
     */
    public final void clearDialog() {
        MutableStateFlow stateRef;
        Object value;
        do {
            stateRef = this.stateFlow;
        } while (!stateRef.compareAndSet(value = stateRef.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1, 383)));
    }

    /**
     * Clears field 40, the receive target choices set by setReceiveEnabled (mask 255).
     */
    public final void clearPrompt() {
        MutableStateFlow stateRef;
        Object value;
        do {
            stateRef = this.stateFlow;
        } while (!stateRef.compareAndSet(value = stateRef.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1, 255)));
    }

    /**
     * Adds the metric to the receive types in the current state, saves the set and reloads
     * receiveSettings from storage into field 37, then launches MetricLambda kind 1 for the
     * metric.
     */
    public final void addRecordType(HealthMetric recordType) {
        MutableStateFlow atomicReference = this.stateFlow;
        // Adding a metric already present leaves the set unchanged, but MetricLambda is still
        // launched.
        Set metrics = SetsKt.plus(((SettingsState) atomicReference.getValue()).receiveSettings.types, recordType);
        PreferenceSettingsStore environment = this.environment;
        MqttSession appState = environment.appState;
        appState.setEnabledMetrics(metrics);
        Object value;
        while (!atomicReference.compareAndSet(value = atomicReference.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, appState.getReceiveSettings(), null, null, null, -1, 479))) {}
        // MetricLambda starts after the state already lists the metric.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MetricLambda(this, recordType, null, (byte) 1));
    }

    /** The metric is no longer written back (the counterpart of addRecordType). */
    public final void removeRecordType(HealthMetric recordType) {
        // Removing a metric not in the set saves it unchanged; unlike addRecordType, no job is
        // launched.
        MutableStateFlow atomicReference = this.stateFlow;
        MqttSession appState = this.environment.appState;
        appState.setEnabledMetrics(SetsKt.minus(((SettingsState) atomicReference.getValue()).receiveSettings.types, recordType));
        Object value;
        while (!atomicReference.compareAndSet(value = atomicReference.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, appState.getReceiveSettings(), null, null, null, -1, 479))) {}
    }

    /**
     * Stores the integration and turns receive on, then reloads receiveSettings into field 37.
     */
    public final void setReceiveIntegration(String integrationId) {
        PreferenceSettingsStore environment = this.environment;
        environment.appState.setReceiveIntegrationId(integrationId);
        MqttSession appState = environment.appState;
        SharedPreferences.Editor edit = appState.prefs.edit();
        edit.putBoolean("receive_enabled", true);
        edit.apply();
        MutableStateFlow atomicReference;
        Object value;
        do {
            atomicReference = this.stateFlow;
        } while (!atomicReference.compareAndSet(value = atomicReference.getValue(), SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, appState.getReceiveSettings(), null, null, null, -1, 479)));
    }

    /**
     * Reports whether Health Connect is not AVAILABLE and, as a side effect, writes that status
     * into field 33, or null when available.
     */
    public final boolean isUnavailable() {
        MutableStateFlow stateRef = this.stateFlow;
        // The status is read once before the loop, and each retry keeps that value.
        DataStatus availability = ((SettingsState) stateRef.getValue()).availability;
        Object value;
        do {
            value = stateRef.getValue();
        } while (!stateRef.compareAndSet(value, SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, availability != DataStatus.AVAILABLE ? availability : null, false, null, null, null, null, null, null, -1, 509)));
        return availability != DataStatus.AVAILABLE;
    }

    /** Reads Health Connect's availability and the granted permissions again (PermissionRefresh). */
    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionRefresh(this, null));
    }

    /**
     * Launches SettingsStoreJobs kind 3 only when READ_HEALTH_DATA_HISTORY is among the granted
     * permissions; otherwise it returns without any notice.
     */
    public final void scheduleHistoryBackfill() {
        if (!((SettingsState) this.stateFlow.getValue()).grantedPermissions.contains("android.permission.health.READ_HEALTH_DATA_HISTORY")) return;

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsStoreJobs(this, null, (byte) 3));
    }
}
