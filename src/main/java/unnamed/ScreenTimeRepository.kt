package unnamed

import android.content.Context
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WebhookLog
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The background sync of screen time (ScreenTimeSyncWorker): the last days of app usage from
 * ScreenTimeReader, sent to every screen time webhook destination.
 */
class ScreenTimeRepository(val context: Context) {

    /**
     * One sync: ScreenTimeSynced with the number of today's apps once every destination got the
     * payload (and, with MQTT on for the section, the sensors were published through
     * HealthSensorPublisher), ScreenTimePermissionMissing without usage access, EmptyOutcome with
     * no destination; a failed read, delivery or publish is the failure, so the worker tries again
     * later. Payloads that earlier syncs left in the outbox are sent again first; the new payload
     * waits in the outbox until it is delivered.
     */
    suspend fun sync(): Result<LoadState> = withContext(Dispatchers.IO) {
        runCatching {
            val session = MqttSession(context)
            val reader = ScreenTimeReader(context, session)
            val destinations = session.getDestinations(LogCategory.SCREEN_TIME)
            val mqtt = session.settingsFor(HealthKind.SCREEN_TIME).enabled
            if (!reader.hasPermission()) return@runCatching ScreenTimePermissionMissing.INSTANCE
            if (destinations.isEmpty() && !mqtt) return@runCatching EmptyOutcome.INSTANCE
            PendingSyncUtils.drainPending(context)
            PendingSyncUtils.resendPending(context, LogCategory.SCREEN_TIME)
            val loaded = reader.load()
            if (loaded is Failure) throw loaded.exception
            @Suppress("UNCHECKED_CAST")
            val days = loaded as List<ScreenTimeData>
            val count = days.lastOrNull()?.apps?.size ?: 0
            val published = if (!mqtt) null else HealthSensorPublisher(context).buildScreenTimeSensors(days)
            val payload = SyncPayloads.screenTime(days, session.getDeviceName())
            val sender = WebhookSender(context, session)
            if (destinations.isNotEmpty()) PendingSyncUtils.enqueue(context, payload, "screen_time", LogCategory.SCREEN_TIME.name, count,
                { session.preferences.edit().putLong("screentime_last_sync_ts", System.currentTimeMillis()).apply() }) {
                runCatching {
                    var failed: WebhookLog? = null
                    for (destination in destinations) {
                        val log = sender.send(destination as DestinationEntry, payload, LogCategory.SCREEN_TIME, "screen_time", count, "background")
                        if (!log.success && failed == null) failed = log
                    }
                    if (failed != null) throw IOException(failed.errorMessage ?: failed.url)
                }
            }.getOrThrow()
            published?.getOrThrow()
            ScreenTimeSynced(count)
        }.also { result ->
            // The failure streak and its notices follow each result (a failure as the Failure it holds).
            SyncStatusHelper.handleSyncResult(context, LogCategory.SCREEN_TIME, result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
        }
    }

    /** The whole payload that the next sync would send, which the payload preview screen shows and copies. */
    suspend fun payload(): String = withContext(Dispatchers.IO) {
        val session = MqttSession(context)
        val loaded = ScreenTimeReader(context, session).load()
        if (loaded is Failure) throw loaded.exception
        @Suppress("UNCHECKED_CAST")
        SyncPayloads.screenTime(loaded as List<ScreenTimeData>, session.getDeviceName())
    }
}
