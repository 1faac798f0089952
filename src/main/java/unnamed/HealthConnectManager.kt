package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.Device
import com.calvatec.lifedashboard.BackfillRepository
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WebhookLog
import java.io.IOException
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class HealthConnectManager(@JvmField val context: Context) {

    fun checkSdkStatus(): DataStatus {
        return try {
            // 3 = SDK available, 2 = provider update required
            when (HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")) {
                3 -> DataStatus.AVAILABLE
                // Status 2 alone is not trusted: if the provider package cannot be found, the
                // result is NOT_INSTALLED rather than NEEDS_UPDATE.
                2 ->
                    if (providerInstalled()) DataStatus.NEEDS_UPDATE else DataStatus.NOT_INSTALLED
                else -> DataStatus.UNAVAILABLE
            }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { DataStatus.UNAVAILABLE }
    }

    private fun providerInstalled(): Boolean {
        return try {
            context.packageManager.getPackageInfo("com.google.android.apps.healthdata", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) { false }
    }

    suspend fun requestPermissions(
        permissionSet: Set<String>
    ) = PermissionController.request(
        context, permissionSet, LogCategory.HEALTH_CONNECT
    )

    suspend fun getGrantedPermissions(): Set<*> {
        return try {
            HealthDataReader(context).getPermissionGrants()
        } catch (e: CancellationException) { throw e } catch (e: Exception) { emptySet<Any>() }
    }

    suspend fun readRecords() = BackfillRepository(context).loadRecords()

    suspend fun insertRecords(records: Set<Record>, devices: Map<Device, Record>?) =
        BackfillRepository(context).writeRecords(records, devices)

    suspend fun readLatestRecordTime(): Long? {
        return try {
            // Runs on the IO dispatcher; null means either no time was found or the read failed.
            withContext(Dispatchers.IO) { latestRecordTimeBlock(context) }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    }

    /**
     * One background sync (HealthSyncWorker): every record type since the last sync (or the last
     * day), sent to every health webhook destination and, with MQTT on for the section, published
     * as Home Assistant sensors (HealthSensorPublisher, today's totals and the newest samples).
     * SizedLoadState with the records sent once every destination got them, EmptyOutcome with no
     * destination or no new record. Payloads that earlier syncs left in the outbox are sent again
     * first; the new payload waits in the outbox until it is delivered, and once it is there the
     * next sync starts after this window. With receive on, the integration's readings are then
     * written into Health Connect (WriteBackClient.receive): CountedLoadState with both counts.
     * A failed delivery or publish is the failure, so the worker tries again later.
     */
    suspend fun sync(): Result<LoadState> = withContext(Dispatchers.IO) {
        runCatching {
            val session = MqttSession(context)
            val destinations = session.getDestinations(LogCategory.HEALTH_CONNECT)
            val mqtt = session.settingsFor(HealthKind.HEALTH).enabled
            val outcome = if (destinations.isEmpty() && !mqtt) EmptyOutcome.INSTANCE else send(session, destinations, mqtt)
            val received = if (session.getReceiveSettings().enabled) WriteBackClient(context).receive() else null
            if (received is CountedLoadState) CountedLoadState((outcome as? SizedLoadState)?.count ?: 0, received.written) else outcome
        }.also { result ->
            // The failure streak and its notices follow each result (a failure as the Failure it holds).
            SyncStatusHelper.handleSyncResult(context, LogCategory.HEALTH_CONNECT, result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
        }
    }

    private suspend fun send(session: MqttSession, destinations: List<*>, mqtt: Boolean): LoadState {
        PendingSyncUtils.drainPending(context)
        PendingSyncUtils.resendPending(context, LogCategory.HEALTH_CONNECT)
        val to = Instant.now()
        val from = syncStart(session, to)
        val data = readData(session, from, to)
        val published = if (!mqtt) null else HealthSensorPublisher(context).buildHealthSensors(data, dailyTotals(to, to).orEmpty())
        val (payload, count) = buildPayload(session, from, to, data)
        if (count > 0 && destinations.isNotEmpty()) {
            val sender = WebhookSender(context, session)
            PendingSyncUtils.enqueue(context, payload, "health", LogCategory.HEALTH_CONNECT.name, count,
                { session.preferences.edit().putLong("health_last_sync_ts", to.toEpochMilli()).apply() }) {
                runCatching {
                    var failed: WebhookLog? = null
                    for (destination in destinations) {
                        val log = sender.send(destination as DestinationEntry, payload, LogCategory.HEALTH_CONNECT, "health", count, "background")
                        if (!log.success && failed == null) failed = log
                    }
                    if (failed != null) throw IOException(failed.errorMessage ?: failed.url)
                }
            }.getOrThrow()
        }
        published?.getOrThrow()
        return if (count == 0) EmptyOutcome.INSTANCE else SizedLoadState(count)
    }

    /** Where the next sync starts: the end of the last one, or a day before [to]. */
    private fun syncStart(session: MqttSession, to: Instant): Instant {
        val last = session.preferences.getLong("health_last_sync_ts", -1L)
        return if (last != -1L) Instant.ofEpochMilli(last) else to.minus(Duration.ofDays(1))
    }

    /**
     * The health payload of [from, to) as a destination receives it, of the records in [data] (read
     * when not given), with the number of records it holds, each series type at the resolution chosen for it. The
     * daily totals go along when the settings ask for them (include_daily_totals); when they
     * cannot be read (no permission for their types) they are left out. Each record's metadata
     * goes along when the settings ask for it (include_record_metadata).
     */
    suspend fun buildPayload(session: MqttSession, from: Instant, to: Instant, data: HealthData? = null): Pair<String, Int> {
        val totals = if (!session.preferences.getBoolean("include_daily_totals", false)) null else dailyTotals(from, to)
        val metadata = session.preferences.getBoolean("include_record_metadata", false)
        val records = data ?: readData(session, from, to)
        return SyncPayloads.health(records, session.getDeviceName(), from, to, totals, metadata) to SyncPayloads.healthCount(records)
    }

    /** The chosen record types in [from, to), each series type at the resolution chosen for it. */
    suspend fun readData(session: MqttSession, from: Instant, to: Instant): HealthData =
        HealthDataReader(context).readHealthData(session.getSelectedHealthTypes().filterIsInstance<HealthRecordType>().toSet(), from, to, session.getSeriesResolutions())

    /** The daily totals of the days from [from] to [to], null when they cannot be read. */
    private suspend fun dailyTotals(from: Instant, to: Instant): List<DailyTotals>? =
        try { HealthDataReader(context).readDailyValues(from, to, ZoneId.systemDefault()) } catch (e: CancellationException) { throw e } catch (e: Exception) { null }

    /** The whole payload that the next sync would send, which the payload preview screen shows and copies. */
    suspend fun payload(): String = withContext(Dispatchers.IO) {
        val session = MqttSession(context)
        val to = Instant.now()
        buildPayload(session, syncStart(session, to), to).first
    }
}
