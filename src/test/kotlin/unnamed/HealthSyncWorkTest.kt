/*
 * Checks the health sync from end to end. A scheduled run posts new Health Connect records to a
 * webhook on a local HTTP server and logs a successful delivery. buildPayload adds record metadata
 * only when include_record_metadata is set. The first test starts the run through CategoryTask and
 * polls WorkManager until the unique health_sync_work succeeds. The second builds the payload
 * directly, with no network.
 */
package unnamed

import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvatec.lifedashboard.MqttSession
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HealthSyncWorkTest {
    private val bodies = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            bodies.add(String(exchange.requestBody.readAllBytes()))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        TestWorkManager.stop()
    }

    @Test
    fun scheduledHealthSyncPostsNewRecordsToTheDestination() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(600)
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(3600), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()))) }
        val session = MqttSession(context)
        // allow_http_webhooks lets the plain-HTTP local URL be used as a destination.
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
        val url = "http://127.0.0.1:${server.address.port}/hook"
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", url, "default", null, emptyMap<String, String>())))
        TestWorkManager.start(context)

        // The sync's outcome is read from WorkManager below, polled because the work completes
        // away from this thread.
        CategoryTask(context, LogCategory.HEALTH_CONNECT, 10.toByte()).run()
        // The worker's body (SyncWorkerTask kind 11) ends the run as a success once the sync got through.
        fun succeeded() = WorkManager.getInstance(context).getWorkInfosForUniqueWork("health_sync_work").get().any { it.state == WorkInfo.State.SUCCEEDED }
        // Up to 300 polls 50 ms apart, about fifteen seconds, idling the main looper each round.
        var waited = 0
        while (!succeeded() && waited++ < 300) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertTrue(succeeded())
        // Without the record metadata switch, a record goes without its metadata.
        assertTrue(bodies.toString(), bodies.any { it.contains("4321") && !it.contains("\"metadata\"") })
        // The delivery is also logged as a success.
        assertTrue(session.getWebhookLogs().any { (it as com.calvatec.lifedashboard.WebhookLog).success })
    }

    @Test
    fun recordMetadataGoesAlongWhenTheSwitchIsOn() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(600)
        // The exercise session runs from 1800 seconds before end to end, which the payload must
        // report as its duration.
        runBlocking { healthConnect.insertRecords(listOf(
            StepsRecord(end.minusSeconds(3600), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()),
            ExerciseSessionRecord(startTime = end.minusSeconds(1800), startZoneOffset = ZoneOffset.UTC, endTime = end, endZoneOffset = ZoneOffset.UTC,
                metadata = Metadata.manualEntry(), exerciseType = ExerciseSessionRecord.EXERCISE_TYPE_RUNNING))) }
        val session = MqttSession(context)
        session.preferences.edit().putBoolean("include_record_metadata", true).commit()

        // A window from two hours before the record end to one second after covers both records;
        // first is the payload text.
        val payload = runBlocking { HealthConnectManager(context).buildPayload(session, end.minusSeconds(7200), end.plusSeconds(1)) }.first

        // With the switch on, each record carries a metadata object that opens with data_origin.
        assertTrue(payload, payload.contains("\"metadata\":{\"data_origin\""))
        // An exercise session goes as WorkoutJson writes it.
        assertTrue(payload, payload.contains("\"name\":\"running\"") && payload.contains("\"duration_seconds\":1800"))
    }
}
