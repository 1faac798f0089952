/*
 * Keeps the widget's sync snapshot and a refresh counter in state flows shared by the whole
 * process. load scans the delivery log, builds a WidgetSyncSnapshot and stores it in syncState.
 * refresh bumps the counter, so anything collecting refreshTicks sees a new value, and it asks the
 * SyncInput widgets to update on the main thread.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WebhookLog
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The widget's view of the syncs, read from the delivery log: the snapshot last loaded, and a tick
 * that moves on each refresh so the widget content loads it again.
 */
object WidgetSyncState {
    /**
     * Null until load has run once.
     */
    @JvmField
    val syncState = MutableStateFlow<WidgetSyncSnapshot?>(null)

    /**
     * Private and mutable so only refresh can move it; readers get the read-only view.
     */
    private val ticks = MutableStateFlow(0)

    @JvmField
    val refreshTicks: StateFlow<Int> = ticks.asStateFlow()

    /**
     * The records delivered today (successful deliveries of the category, or of all when it is
     * null) and the time and outcome of the newest delivery.
     */
    @JvmStatic
    fun load(context: Context, category: LogCategory?): WidgetSyncSnapshot {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        var records = 0
        var newest: WebhookLog? = null
        for (item in MqttSession(context).getWebhookLogs()) {
            val log = item as WebhookLog
            if (category != null && category.name != log.category) continue
            // The strict comparison keeps the first of several logs with equal timestamps.
            if (newest == null || log.timestamp > newest.timestamp) newest = log
            // Example: today's successful logs of 5 and 3 items plus a failed one of 2 give 8. A
            // success from yesterday adds nothing but can still be the newest. A missing itemCount
            // counts as 0.
            if (log.success && Instant.ofEpochMilli(log.timestamp).atZone(zone).toLocalDate() == today) {
                records += log.itemCount ?: 0
            }
        }
        val snapshot = WidgetSyncSnapshot(records, newest?.timestamp, newest?.success ?: false)
        syncState.value = snapshot
        return snapshot
    }

    /** Called when a sync ends: moves the tick and updates the app's widgets on the main thread. */
    @JvmStatic
    fun refresh(context: Context) {
        // The posted task uses the application context, so it does not hold the caller's context
        // after this call returns.
        val appContext = context.applicationContext
        ticks.value = ticks.value + 1
        Handler(Looper.getMainLooper()).post { SyncInput().updateAll(appContext) }
    }
}
