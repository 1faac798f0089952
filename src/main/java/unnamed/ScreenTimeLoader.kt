/*
 * Loads the screen time figures that the home shows, and starts a manual sync for it. effect
 * builds the coroutine body that MainScreen hands to its launched effect: it loads once on the IO
 * dispatcher, then reloads on every resume until cancelled, and writes each result into the shared
 * usage state. load gathers usage access, today's filtered apps, daily minutes and the latest
 * deliveries from the reader, the app filter and the session's logs. syncNow raises the host's
 * syncing flag, runs ScreenTimeRepository.sync in the view model's scope and stores the outcome
 * with a raised refresh key.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelKt
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WebhookLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The effect of the screen time home (MainScreen's LifecycleEffect, kind 14 of a merged class
 * missing from the source; written from its caller): reads usage access and today's use into the
 * screen's usage state when it starts, when the section's state changes (the effect's keys) and
 * each time the screen resumes, as after granting usage access in the system settings.
 */
object ScreenTimeLoader {
    /**
     * Each resume launches a new load as a child of the effect's own scope, so cancelling the
     * effect also cancels loads still running. When loads overlap, the one that finishes last sets
     * the state.
     */
    @JvmStatic
    fun effect(lifecycle: Lifecycle, context: Context, usageState: MutableState<Any?>): suspend CoroutineScope.() -> Unit = {
        val scope = this
        usageState.value = withContext(Dispatchers.IO) { load(context) }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) scope.launch { usageState.value = withContext(Dispatchers.IO) { load(context) } }
        }
        lifecycle.addObserver(observer)
        try {
            // Suspends until the effect is cancelled, when it leaves composition or its keys
            // change. The finally block then removes the observer, so a replaced effect stops
            // reacting to resumes.
            awaitCancellation()
        } finally {
            lifecycle.removeObserver(observer)
        }
    }

    /**
     * The home's sync now (its refresh button; SyncSettingsHost.syncNow): unless one is running,
     * runs the screen time sync in the view model's scope, then keeps its outcome as the section's
     * message and counts a refresh, so the home reads its state again.
     */
    @JvmStatic
    fun syncNow(host: SyncSettingsHost) {
        // A second press while a sync runs does nothing. isSyncing is raised in the update below
        // and cleared only in the update that stores the outcome.
        if ((host.state.value as SyncSettingsState).isSyncing) return
        // update applies the copy to the flow's current value and retries if that value changed in
        // between, so a concurrent change to another field is not lost.
        host.state.update { SyncSettingsState.copy(it as SyncSettingsState, null, false, false, null, null, null, false, 0, false, false, null, true, false, false, false, false, null, null, null, null, null, 0, null, 8386559) }
        ViewModelKt.getViewModelScope(host).launch {
            // A failed sync becomes SyncFailedResult with the exception's message, or an empty
            // string when it has none. A success keeps whatever outcome the repository returned,
            // such as ScreenTimePermissionMissing or EmptyOutcome.
            val outcome: LoadState = ScreenTimeRepository(host.store.context).sync().fold({ it }, { SyncFailedResult(it.message ?: "") })
            host.state.update {
                val current = it as SyncSettingsState
                // Raising refreshKey by one changes a key of MainScreen's launched effect, which
                // restarts the effect and loads the figures again after the sync.
                SyncSettingsState.copy(current, null, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, outcome, null, null, null, null, current.refreshKey + 1, null, 6223871)
            }
        }
    }

    /**
     * Without usage access, not granted. Else today's apps that the app filter keeps, longest
     * first, with their total; the minutes of each day ScreenTimeReader reads (the filter's total where
     * it leaves apps out); and the last delivery of the section to each webhook (by url) and over
     * MQTT, test pings left out; when the section was last sent.
     */
    @JvmStatic
    fun load(context: Context): UsageAccessState {
        val session = MqttSession(context)
        val reader = ScreenTimeReader(context, session)
        // Without usage access nothing else is read, and the state carries no stats.
        if (!reader.hasPermission()) return UsageAccessState(false, null)
        // A Failure from the reader is not a List, so days is left empty. That yields no apps, an
        // empty minutes list and 0 for today.
        val days = (reader.load() as? List<*>)?.filterIsInstance<ScreenTimeData>().orEmpty()
        val today = days.lastOrNull()
        val apps = today?.let { AppFilter.read(session.preferences).apply(it.apps) } ?: emptyList<Any>()
        // A day's filtered total is used when it has one, else its full total. Milliseconds become
        // whole minutes by truncation: for example, 5,399,999 ms gives 89.
        val minutes = days.map { (it.filteredScreenTimeMs ?: it.totalScreenTimeMs) / 60_000L }
        val sent = session.logs(LogCategory.SCREEN_TIME).filterIsInstance<WebhookLog>()
            .filter { it.direction == "OUT" && it.trigger != "test" }.sortedBy { it.timestamp }
        val webhooks = LinkedHashMap<String, WebhookLog>()
        // The logs are sorted oldest first, so a later delivery to the same url overwrites an
        // earlier one, and each url keeps its latest log.
        sent.filter { it.transport == "WEBHOOK" }.forEach { webhooks[it.url] = it }
        val mqtt = sent.lastOrNull { it.transport == "MQTT" }
        // 0 is the default when nothing was stored, and it becomes null, so no last sync time is
        // shown.
        val lastSync = session.preferences.getLong("screentime_last_sync_ts", 0L).takeIf { it > 0L }
        return UsageAccessState(true, ScreenTimeStats(apps, minutes.lastOrNull() ?: 0L, minutes, System.currentTimeMillis(), webhooks, mqtt, lastSync))
    }
}
