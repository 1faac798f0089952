/*
 * View model for the screen time section that keeps one MutableStateFlow of SyncSettingsState.
 * That state is seeded from stored preferences and only ever replaced, through compare-and-set
 * copies. Editing methods write through the preference stores, then call notifyChanged to rebuild
 * the stored parts of the state. When a save fails, some operations are kept as pendingAction and
 * the state carries SecretsNotReady; runPendingAction retries the operation and clearPendingAction
 * drops it. store supplies the context and the app filter preferences, while environment supplies
 * the built section state and receives destination, MQTT and interval saves.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.lifecycle.ViewModel;

import com.calvatec.lifedashboard.AppFilterMode;
import com.calvatec.lifedashboard.MqttSession;

import java.util.Iterator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Screen state for the screen time section (missing from the source; written from its callers):
 * ViewModelFactory builds it over two PreferenceSettingsStore instances of the same session, the
 * screens read state (a SyncSettingsState, the screen time counterpart of SettingsStore's
 * SettingsState) and change it through copies that replace the value read.
 */
public final class SyncSettingsHost extends ViewModel implements ViewModelContract {
    /**
     * Supplies the context, the session for the usage reader, and the preferences that hold the
     * app filter.
     */
    public final PreferenceSettingsStore store;
    /**
     * Source of the built screen time and health state, and target of the destination, MQTT,
     * status and interval saves.
     */
    public final PreferenceSettingsStore environment;
    /**
     * Holds a SyncSettingsState; every write goes through a compareAndSet retry loop, so
     * concurrent copies are not lost.
     */
    public final MutableStateFlow state;

    /**
     * The initial state mirrors the stored preferences, as SettingsStore's does for the health
     * section; every flag not read from storage starts false or null.
     */
    public SyncSettingsHost(PreferenceSettingsStore store, PreferenceSettingsStore environment) {
        this.store = store;
        this.environment = environment;
        MqttSession session = store.appState;
        // usedApps runs here synchronously, so constructing the view model reads usage data on the
        // calling thread.
        this.state = StateFlowKt.MutableStateFlow(new SyncSettingsState(store.buildScreenTimeState(), session.isScreenTimeActive(), session.isBackgroundEnabled(), session.getTopicPrefix(), session.getCustomHeaders(), session.getDeviceName(), store.isFailureNotificationsEnabled(), store.getFailureNotificationThreshold(), store.isHealthConnectUnavailable(), store.isReentryRequired(), store.getStoredStatusMessage(HealthKind.SCREEN_TIME), false, false, false, false, false, null, null, null, null, null, 0, usedApps(store)));
    }

    /**
     * The apps the app filter chooses from (the state's appChoices): each app used in the days
     * ScreenTimeReader reads, with its time over those days, by label; none without usage access.
     */
    static List usedApps(PreferenceSettingsStore store) {
        // Loading with an ALL filter and no apps offers every used app, whatever the stored filter
        // is.
        Object loaded = new ScreenTimeReader(store.context, store.appState).load(new AppFilter(com.calvatec.lifedashboard.AppFilterMode.ALL, java.util.Collections.emptySet()));
        LinkedHashMap byPackage = new LinkedHashMap();
        // Any result that is not a list leaves the map empty.
        if (loaded instanceof List) {
            for (Object day : (List) loaded) {
                for (AppUsageRecord app : ((ScreenTimeData) day).apps) {
                    AppUsageRecord before = (AppUsageRecord) byPackage.get(app.packageName);
                    // Durations of the same package add up across days, and the last label seen
                    // wins. For example, 10 minutes on one day and 5 on the next give one entry of
                    // 15 minutes.
                    byPackage.put(app.packageName, new AppUsageRecord(app.packageName, app.label, app.durationMs + (before != null ? before.durationMs : 0L)));
                }
            }
        }
        ArrayList apps = new ArrayList(byPackage.values());
        // Sorted by label without regard to case; equal labels keep their insertion order because
        // List.sort is stable.
        apps.sort((a, b) -> ((AppUsageRecord) a).label.compareToIgnoreCase(((AppUsageRecord) b).label));
        return apps;
    }

    /**
     * Reads again what the state holds from storage (the screen time section with its MQTT form,
     * usage access, the connection and notification settings, the secrets flags, the stored
     * status text and the apps the filter chooses from) after settings were saved elsewhere, as
     * SettingsStore.reloadSettings does for the health section; the flags of running work stay.
     */
    public final void notifyChanged() {
        PreferenceSettingsStore environment = this.environment;
        MqttSession session = environment.appState;
        MutableStateFlow state = this.state;
        Object current;
        // Each retry recomputes every stored value, usedApps included, before trying the swap
        // again.
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, SyncSettingsState.copy((SyncSettingsState) current, environment.buildScreenTimeState(), session.isScreenTimeActive(), session.isBackgroundEnabled(), session.getTopicPrefix(), session.getCustomHeaders(), session.getDeviceName(), environment.isFailureNotificationsEnabled(), environment.getFailureNotificationThreshold(), environment.isHealthConnectUnavailable(), environment.isReentryRequired(), environment.getStoredStatusMessage(HealthKind.SCREEN_TIME), false, false, false, false, false, null, null, null, null, null, 0, usedApps(environment), 4192256)));
    }

    /**
     * Opens the usage access settings, where the app is switched on for screen time (as
     * PermissionController does for the screen time section), as a new task from the app context.
     */
    public final void requestUsageAccess() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the store's context may not be an activity.
        this.store.context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Stores the app filter's new mode (its apps kept), then reloads the section. */
    public final void setAppFilterMode(AppFilterMode mode) {
        SharedPreferences preferences = this.store.appState.preferences;
        AppFilter.save(preferences, AppFilter.copy(AppFilter.read(preferences), mode, null, 2));
        // The reload also rebuilds the app choices, so usage data is read again after each filter
        // change.
        notifyChanged();
    }

    /** Adds the app to the filter's list, or takes it out when it is listed, then reloads the section. */
    public final void toggleFilteredApp(String app) {
        SharedPreferences preferences = this.store.appState.preferences;
        AppFilter filter = AppFilter.read(preferences);
        // The LinkedHashSet copy keeps the stored order and leaves the filter that was read
        // untouched.
        Set apps = new LinkedHashSet(filter.apps);
        // remove returning false means the app was not listed, so it is added. For example, {a, b}
        // toggled with b gives {a}, and toggled with c gives {a, b, c}.
        if (!apps.remove(app)) {
            apps.add(app);
        }
        AppFilter.save(preferences, AppFilter.copy(filter, null, apps, 1));
        notifyChanged();
    }

    // The webhook and MQTT forms of the screen time section (ViewModelContract), as SettingsStore
    // keeps them for the health section: the same checks, over the screen time destinations and
    // MQTT source.

    /** The save that failed while the secrets could not be read, run again or dropped from the notice. */
    private Function0 pendingAction;

    /**
     * Keeps the failed save for runPendingAction, replacing any earlier one, and copies
     * SecretsNotReady into the state for the notice.
     */
    private void setPendingAction(Function0 action) {
        this.pendingAction = action;
        MutableStateFlow state = this.state;
        Object current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, SyncSettingsState.copy((SyncSettingsState) current, null, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, SecretsNotReady.INSTANCE, null, null, null, 0, null, 8257535)));
    }

    @Override
    public final void clearPendingAction() {
        this.pendingAction = null;
        // Resetting the prompt here means the stored action and the notice are dropped together.
        dismissRefused();
    }

    /** Runs the screen time sync now, unless one is running (the home's refresh button). */
    public final void syncNow() {
        // Delegates to ScreenTimeLoader, which receives this view model.
        ScreenTimeLoader.syncNow(this);
    }

    /**
     * Asks again for what was refused: usage access, the one permission of the section, in its
     * settings; the refused prompt goes.
     */
    public final void retryRefused() {
        requestUsageAccess();
        // Nothing waits for the user to come back from settings; the prompt goes as soon as
        // settings open.
        dismissRefused();
    }

    /** Drops the refused prompt. */
    public final void dismissRefused() {
        MutableStateFlow state = this.state;
        Object current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, SyncSettingsState.copy((SyncSettingsState) current, null, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, null, null, null, null, 0, null, 8257535)));
    }

    @Override
    public final void runPendingAction() {
        Function0 action = this.pendingAction;
        // With no stored action this returns at once and leaves the state as it is.
        if (action == null) return;
        // The action is cleared before it runs, so an action that fails again can store a fresh
        // retry that is not wiped afterwards.
        clearPendingAction();
        action.invoke();
    }

    /** An appId of a stored destination edits it; anything else builds a new one with the topic as its url. */
    @Override
    public final WebhookSettings buildRoute(String appId, String topic) {
        PermissionRequest rule = this.environment.buildScreenTimeState().permissionRequest;
        if (appId != null) {
            // Only an id matching a stored destination takes the edit path; an unknown id builds a
            // new destination, just as null does.
            Iterator iterator = rule.destinations.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(((DestinationEntry) iterator.next()).id, appId)) {
                    return JoinUtils.forExisting(rule, appId);
                }
            }
        }
        // A null topic becomes an empty url.
        return JoinUtils.forNew(WebhookSettings.Companion, rule, topic == null ? "" : topic);
    }

    /** The refusal of the form, SecretsNotReady when saving fails, or null once it is saved. */
    @Override
    public final LoadState resolveRoute(WebhookSettings routingRule) {
        PermissionRequest rule = this.environment.buildScreenTimeState().permissionRequest;
        // The form's route is merged into the stored rule and normalized first, so checkRoute sees
        // the list as it would be saved.
        PermissionRequest payload = rule.withRoute(routingRule.route()).normalized();
        LoadState result = PendingIntentResultUtils.checkRoute(payload, rule.selectedDestinations());
        // A refusal returns before anything is stored.
        if (result != null) {
            return result;
        }
        // Unlike onAppSelected and removeMqtt, this method does not keep a failed save as a
        // pending action; SecretsNotReady goes back to the form.
        if (!this.environment.appState.saveDestinations(LogCategory.SCREEN_TIME, payload.destinations)) {
            return SecretsNotReady.INSTANCE;
        }
        // On success any earlier retry is discarded before the state is rebuilt.
        this.pendingAction = null;
        notifyChanged();
        return null;
    }

    /** Removes the stored destination appId; a failed save waits behind the notice. */
    @Override
    public final void onAppSelected(String appId) {
        PermissionRequest rule = this.environment.buildScreenTimeState().permissionRequest;
        boolean known = false;
        for (Object destination : rule.destinations) {
            // The loop sets known on any match. An id that is not stored returns without saving or
            // reloading.
            known |= Intrinsics.areEqual(((DestinationEntry) destination).id, appId);
        }
        if (!known) {
            return;
        }
        List destinations = rule.forApp(appId).destinations;
        if (!this.environment.appState.saveDestinations(LogCategory.SCREEN_TIME, destinations)) {
            // The retry calls onAppSelected again with the same id, so it checks again that the
            // destination still exists.
            setPendingAction(() -> {
                onAppSelected(appId);
                return Unit.INSTANCE;
            });
            return;
        }
        this.pendingAction = null;
        notifyChanged();
    }

    @Override
    public final MqttConfig getConfig() {
        return this.environment.buildScreenTimeState().mqttConfig;
    }

    /** The same host and port checks as the health section's; the shared broker is passed on only when it changed. */
    @Override
    public final LoadState checkConfig(MqttConfig sourceState) {
        String host = sourceState.endpoint().host;
        LoadState hostError;
        if (StringsKt.isBlank(host)) {
            hostError = sourceState.source.enabled ? MqttHostMissing.INSTANCE : null;
        } else {
            // A blank host is an error only when the source is enabled, while a non-blank host
            // must always pass isValidHost.
            hostError = HomeAssistantUtils.isValidHost(host) ? null : MqttHostInvalid.INSTANCE;
        }
        if (hostError == null) {
            // The further MQTT checks run only after the host passes.
            hostError = PendingIntentResultUtils.checkMqtt(sourceState);
        }
        if (hostError != null) {
            return hostError;
        }
        MqttConfig trimmed = sourceState.trimmed();
        MqttBrokerConfig broker = trimmed.broker;
        SourceState source = trimmed.source;
        // Both brokers are trimmed before the comparison. When the source uses its own broker,
        // null is passed and the shared broker is left as it is.
        boolean brokerChanged = source.useGlobalBroker && !broker.equals(((SyncSettingsState) this.state.getValue()).saved.mqttConfig.trimmed().broker);
        // A failed enable returns SecretsNotReady to the form without keeping a retry.
        if (!this.environment.tryEnableIntegration(HealthKind.SCREEN_TIME, source, brokerChanged ? broker : null)) {
            return SecretsNotReady.INSTANCE;
        }
        this.pendingAction = null;
        notifyChanged();
        return null;
    }

    /**
     * Turns the source off; its own broker is cleared, the shared one only while the health
     * section does not publish to it.
     */
    @Override
    public final void removeMqtt() {
        PreferenceSettingsStore environment = this.environment;
        MqttConfig config = environment.buildScreenTimeState().mqttConfig;
        SourceState current = config.source;
        boolean shared = current.useGlobalBroker;
        SourceState health = environment.buildHealthConnectState().mqttConfig.source;
        boolean healthShares = health.enabled && health.useGlobalBroker;
        MqttBrokerConfig ownBroker = current.brokerConfig;
        // The source is switched off. With useGlobalBroker false its own broker is cleared; with
        // it true its own broker is kept as stored.
        SourceState cleared = SourceState.copy(current, false, false, shared ? ownBroker : CoroutineUtils.cleared(ownBroker), null, 10);
        // The shared broker is cleared only when this source used it and the health source is not
        // both enabled and on the shared broker. For example, health enabled with useGlobalBroker
        // true keeps the shared broker.
        if (!environment.tryEnableIntegration(HealthKind.SCREEN_TIME, cleared, !shared || healthShares ? null : CoroutineUtils.cleared(config.broker))) {
            setPendingAction(() -> {
                removeMqtt();
                return Unit.INSTANCE;
            });
            return;
        }
        // After a successful save the section's stored status text is set to empty, so the last
        // status no longer shows.
        environment.appState.prefs.edit().putString(HealthKind.SCREEN_TIME.getStatusKey(), "").apply();
        this.pendingAction = null;
        notifyChanged();
    }

    /**
     * The screen time counterpart of SettingsStore.applyRefreshInterval (the when to send screen
     * of the section): the new interval when it is at least 15 minutes, else the stored one, else
     * 60; an interval that differs from the stored one is saved under the section's category, its
     * background sync is scheduled anew with it, and the section is reloaded.
     */
    public final void applyRefreshInterval(RefreshSettings interval) {
        RefreshSettings stored = ((SyncSettingsState) this.state.getValue()).saved.refreshInterval;
        Integer minutes = StringsKt.toIntOrNull(interval.intervalText);
        // Examples: "20" gives 20; "5" with "30" stored gives 30; "5" with "10" or an unreadable
        // stored text gives 60.
        if (minutes == null || minutes.intValue() < 15) {
            Integer storedMinutes = StringsKt.toIntOrNull(stored.intervalText);
            minutes = storedMinutes != null && storedMinutes.intValue() >= 15 ? storedMinutes : Integer.valueOf(60);
        }
        RefreshInterval updated = interval.toInterval(minutes.intValue());
        Integer currentMinutes = StringsKt.toIntOrNull(stored.intervalText);
        // The stored interval is rebuilt with its own minutes, or with the chosen minutes when its
        // text does not parse. When hasChanged is false, nothing is saved or rescheduled.
        if (!CoroutineUtils.hasChanged(stored.toInterval(currentMinutes != null ? currentMinutes.intValue() : minutes.intValue()), updated)) {
            return;
        }
        PreferenceSettingsStore environment = this.environment;
        environment.appState.setRefreshInterval(LogCategory.SCREEN_TIME, updated);
        // The rescheduling runs on the background executor, so notifyChanged can run before that
        // work has finished.
        BackgroundExecutor.executor.execute(new CategoryTask(environment.context.getApplicationContext(), LogCategory.SCREEN_TIME, (byte) 10));
        notifyChanged();
    }
}
