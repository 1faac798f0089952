/*
 * Robolectric tests for WriteBackClient.receive and HealthConnectManager.sync, run against a local
 * HTTP server whose /receive context answers any GET with the current readings JSON and records
 * each POSTed report. Each test installs the key store provider, points MqttSession's receive
 * integration id at the server and turns receive_enabled on before it builds the client. Between
 * rounds a test reassigns readings or reportStatus, then checks the written Health Connect records
 * and the ack, failed and deletions fields of the reports the client sent.
 */
package unnamed

import androidx.health.connect.client.records.WeightRecord
import com.calvatec.lifedashboard.MqttSession
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WriteBackTest {
    private val time = Instant.now().minusSeconds(3600)
    // A weight reading and one of a type that can't be written.
    private var readings = """{"readings": [
        {"id": "r1", "version": 1, "type": "WEIGHT", "value": 72.5, "unit": "kg", "time": "$time"},
        {"id": "r2", "version": 1, "type": "NUTRITION", "value": 300, "unit": "kcal", "time": "$time"}]}"""
    /**
     * The handler runs on the server's threads while the test thread reads, so reports go into a
     * copy-on-write list that the test can read while the handler adds to it.
     */
    private val reports = CopyOnWriteArrayList<JsonObject>()
    /**
     * HTTP status sent back for a POSTed report; the second test sets 500 so that one report fails
     * to arrive.
     */
    private var reportStatus = 200
    /**
     * Port 0 lets the system pick a free port, read back later through server.address.port; JUnit
     * builds a fresh instance per test, so each test gets its own started server, which tearDown
     * stops.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/receive") { exchange ->
            if (exchange.requestMethod == "POST") {
                reports.add(Json.parseToJsonElement(String(exchange.requestBody.readAllBytes())).jsonObject)
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(reportStatus, -1)
            } else {
                // Read at request time, so reassigning readings changes what the next fetch
                // returns.
                val body = readings.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun start(): WriteBackClient {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        session.setReceiveIntegrationId("http://127.0.0.1:${server.address.port}/receive")
        // commit() writes at once, so the WriteBackClient built next already sees receive turned
        // on.
        session.preferences.edit().putBoolean("receive_enabled", true).commit()
        return WriteBackClient(context)
    }

    @Test
    fun aNewerVersionOfAReadingIsWrittenAgainInPlaceOfTheOld() {
        val healthConnect = HealthConnectStandIn().install().apply { grantAll() }
        val client = start()
        runBlocking { client.receive() }
        // Same id r1, now with version 2 and a new value, to be fetched by the second receive.
        readings = """{"readings": [{"id": "r1", "version": 2, "type": "WEIGHT", "value": 71.0, "unit": "kg", "time": "$time"}]}"""

        assertEquals(1, (runBlocking { client.receive() } as CountedLoadState).written)

        // Exactly one weight record remains and it holds the new value, so the old record was
        // replaced, not joined by a second one.
        assertEquals(71.0, healthConnect.allRecords().filterIsInstance<WeightRecord>().single().weight.inKilograms, 0.001)
    }

    @Test
    fun aReportThatCouldNotBeDeliveredGoesWithTheNextOne() {
        HealthConnectStandIn().install().grantAll()
        val client = start()
        // The report of the first round is answered with 500, so it counts as not delivered.
        reportStatus = 500
        runBlocking { client.receive() }
        reportStatus = 200
        readings = """{"readings": [{"id": "r3", "version": 1, "type": "HEIGHT", "value": 1.8, "unit": "m", "time": "$time"}]}"""

        runBlocking { client.receive() }

        // The last report acknowledges r1 from the undelivered round together with r3 from this
        // one; the ids are sorted so that their order does not matter.
        assertEquals(listOf("r1", "r3"), reports.last().getValue("ack").jsonArray.map { it.jsonPrimitive.content }.sorted())
        // The failure of r2 from the first round is also carried into this report.
        assertEquals("r2", reports.last().getValue("failed").jsonArray.single().jsonObject.getValue("id").jsonPrimitive.content)
    }

    @Test
    fun receivedReadingsAreWrittenOnceAndFailuresAndDeletionsAreReported() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        // As SettingsStore.setReceiveIntegration does: the integration is stored and receive turned on.
        val session = MqttSession(context)
        session.setReceiveIntegrationId("http://127.0.0.1:${server.address.port}/receive")
        session.preferences.edit().putBoolean("receive_enabled", true).commit()
        val client = WriteBackClient(context)

        // A sync with receive on writes the readings (HealthConnectManager.sync), then they are only acknowledged.
        assertEquals(CountedLoadState(0, 1), runBlocking { HealthConnectManager(context).sync() }.getOrThrow())
        assertEquals(0, (runBlocking { client.receive() } as CountedLoadState).written)

        val weights = healthConnect.allRecords().filterIsInstance<WeightRecord>()
        assertEquals(72.5, weights.single().weight.inKilograms, 0.001)
        // reports[0] comes from the sync and reports[1] from the receive that follows it; both
        // acknowledge r1.
        val first = reports[0]
        assertEquals(listOf("r1"), first.getValue("ack").jsonArray.map { it.jsonPrimitive.content })
        val failed = first.getValue("failed").jsonArray.single().jsonObject
        // The NUTRITION reading is not written and is reported with the code unsupported_type.
        assertEquals("r2" to "unsupported_type", failed.getValue("id").jsonPrimitive.content to failed.getValue("code").jsonPrimitive.content)
        assertEquals(listOf("r1"), reports[1].getValue("ack").jsonArray.map { it.jsonPrimitive.content })

        // The written record is deleted in Health Connect: the next report names its reading.
        runBlocking { healthConnect.deleteRecords(WeightRecord::class, listOf(weights.single().metadata.id), emptyList()) }
        runBlocking { client.receive() }
        // The third report lists the deleted record under deletions.deleted, with its type and the
        // reading id as uuid.
        val deleted = reports[2].getValue("deletions").jsonObject.getValue("deleted").jsonArray.single().jsonObject
        assertEquals("WEIGHT" to "r1", deleted.getValue("type").jsonPrimitive.content to deleted.getValue("uuid").jsonPrimitive.content)
        // One write is counted for the day, though the reading was received in two rounds.
        assertEquals(1, session.preferences.getInt("receive_written_today", 0))
    }
}
