/*
 * Sends through WebhookSender, the pending-sync outbox and WebhookStore to an HttpServer on a free
 * loopback port, then checks what arrived there and what was logged. /hook answers 200, or 503
 * while up is false; /reject answers 400; /moved answers 308 with its query string as the
 * Location. received records each request to /hook and /reject in order, so tests assert both what
 * was sent and that nothing extra was. JUnit builds a new instance per test, so every test gets
 * its own server and an empty list, and setUp allows plain http for the loopback URLs.
 */
package unnamed

import android.content.Context
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WebhookLog
import com.calvatec.lifedashboard.WebhookStore
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebhookDeliveryTest {
    /**
     * Thread-safe as the handler thread adds while the test reads; /hook entries are path, space
     * and body, /reject entries the path alone, and /moved adds none.
     */
    private val received = CopyOnWriteArrayList<String>()
    private val up = AtomicBoolean(true)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            received.add(exchange.requestURI.path + " " + String(exchange.requestBody.readAllBytes()))
            exchange.sendResponseHeaders(if (up.get()) 200 else 503, -1)
            exchange.close()
        }
        createContext("/reject") { exchange ->
            received.add(exchange.requestURI.path)
            exchange.requestBody.readAllBytes()
            exchange.sendResponseHeaders(400, -1)
            exchange.close()
        }
        createContext("/moved") { exchange ->
            exchange.requestBody.readAllBytes()
            // A request to /moved?X gets 308 with Location X, so each test picks the redirect
            // target in the URL it sends to.
            exchange.responseHeaders.add("Location", exchange.requestURI.query)
            exchange.sendResponseHeaders(308, -1)
            exchange.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private lateinit var context: Context
    private lateinit var session: MqttSession

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        context = RuntimeEnvironment.getApplication()
        session = MqttSession(context)
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun destination(url: String) = DestinationEntry("d1", url, "default", null, emptyMap<String, String>())

    @Test
    fun aRedirectOnTheSameHostIsFollowedAndNoted() {
        val target = "$base/hook"
        val log = WebhookSender(context, session).send(destination("$base/moved?$target"), "{\"a\":1}", LogCategory.HEALTH_CONNECT, "steps", 1, null)

        assertTrue(log.errorMessage, log.success)
        // One entry, at /hook, with the original body: the sender followed the redirect and posted
        // the body again.
        assertEquals(listOf("/hook {\"a\":1}"), received.toList())
        assertEquals(WebhookHelpers.redirectMessage(target), log.note)
    }

    @Test
    fun aRedirectToAnotherHostIsRefused() {
        val log = WebhookSender(context, session).send(
            destination("$base/moved?http://localhost:${server.address.port}/hook"), "{\"a\":1}", LogCategory.HEALTH_CONNECT, "steps", 1, null
        )

        assertFalse(log.success)
        assertEquals(308, log.statusCode)
        assertTrue(log.errorMessage, log.errorMessage!!.startsWith("HTTP 308: redirect localhost not followed"))
        assertTrue(received.isEmpty())
    }

    @Test
    fun plainHttpIsNotSentWithoutTheAdvancedSetting() {
        session.preferences.edit().putBoolean("allow_http_webhooks", false).commit()

        val log = WebhookSender(context, session).send(destination("$base/hook"), "{}", LogCategory.HEALTH_CONNECT, null, null, null)

        assertEquals(WebhookSender.PLAIN_HTTP_BLOCKED, log.errorMessage)
        assertTrue(received.isEmpty())
    }

    @Test
    fun aRejectedPayloadIsNotTriedAgain() {
        val log = WebhookSender(context, session).send(destination("$base/reject"), "{}", LogCategory.HEALTH_CONNECT, null, null, null)

        assertEquals(400, log.statusCode)
        // A single entry shows the 400 was not tried a second time.
        assertEquals(listOf("/reject"), received.toList())
    }

    @Test
    fun testPingIsDeliveredToALiveServerAndFailsWithItsReasonOnADeadPort() {
        val deadPort = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val sender = WebhookSender(context, session)

        val delivered = sender.sendTestPing(listOf(destination("$base/hook")), LogCategory.HEALTH_CONNECT)
        val failed = sender.sendTestPing(listOf(destination("http://127.0.0.1:$deadPort/hook")), LogCategory.HEALTH_CONNECT)

        assertEquals(TestPingDelivered.INSTANCE, delivered)
        assertTrue(received.single().contains("\"event\":\"test\""))
        val reason = (failed as TestPingFailedWithReason).reason
        // The test expects index 0 to be the failed ping's log, the last one written.
        val lastLog = session.getWebhookLogs()[0] as WebhookLog
        assertEquals(lastLog.errorMessage, reason)
        assertEquals(context.getString(com.calvatec.lifedashboard.R.string.health_test_ping_failed_with_reason, reason),
            WebhookHelpers.describeError(failed, context.resources))
    }

    @Test
    fun aFailedSyncLandsInTheOutboxAndIsResentWhenTheServerIsBack() {
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(600)
        runBlocking {
            healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(3600), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry())))
        }
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(destination("$base/hook")))
        val outbox = File(context.filesDir, "pending_sync")
        // /hook now answers 503, so the first sync fails.
        up.set(false)

        val first = runBlocking { HealthConnectManager(context).sync() }

        assertTrue(first.isFailure)
        // Exactly one .json file in pending_sync, holding the payload with the step count.
        val queued = outbox.listFiles { _, name -> name.endsWith(".json") }!!
        assertEquals(1, queued.size)
        assertTrue(queued[0].readText().contains("4321"))

        up.set(true)
        received.clear()
        // The second sync, with /hook back at 200, resends the queued payload.
        runBlocking { HealthConnectManager(context).sync() }

        // single() fails on two requests, so the payload went out exactly once, and the outbox is
        // left empty.
        assertTrue(received.toString(), received.single().contains("4321"))
        assertEquals(0, outbox.listFiles { _, name -> name.endsWith(".json") }!!.size)
    }

    @Test
    fun theOutboxResendsItsPayloadsOldestFirst() {
        val queue = PendingSyncUtils.getPendingSyncStore(context)
        // The first payload covers a wider window than the second.
        for ((payload, windowDays) in listOf("{\"n\":1}" to 30L, "{\"n\":2}" to 1L)) {
            runBlocking { queue.enqueue(payload, "steps", "HEALTH_CONNECT", 1, windowDays, {}, { Result.failure<Unit>(IOException("down")) }, {}, {}) }
            // Keeps the two enqueues apart in time, so oldest first gives one clear order.
            Thread.sleep(5)
        }
        // Destinations are saved only after the queue is filled; resendPending still reaches /hook
        // with them.
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(destination("$base/hook")))

        PendingSyncUtils.resendPending(context, LogCategory.HEALTH_CONNECT)

        assertEquals(listOf("/hook {\"n\":1}", "/hook {\"n\":2}"), received.toList())
    }

    @Test
    fun logsAreListedShownWithTheKeptPayloadAndDeleted() {
        session.preferences.edit().putBoolean("keep_full_payloads", true).commit()
        // A body of 3000 numbers, with keep_full_payloads on so it is kept apart from the log.
        val payload = "{\"steps\":[" + (1..3000).joinToString(",") + "]}"
        WebhookSender(context, session).send(destination("$base/hook"), payload, LogCategory.HEALTH_CONNECT, "steps", 3000, null)
        val store = WebhookStore(context, session)

        val listed = session.logsFor(LogCategory.HEALTH_CONNECT).single() as WebhookLog
        val file = File(File(context.filesDir, "webhook_payloads"), listed.id + ".json")
        // The listed log carries no payload; it sits in webhook_payloads under the log's id plus
        // .json, and withPayload reads it back.
        assertNull(listed.payload)
        assertEquals(payload, store.withPayload(listed).payload)
        assertTrue(file.isFile)

        assertTrue(store.delete(listed))
        assertTrue(session.logsFor(LogCategory.HEALTH_CONNECT).isEmpty())
        assertFalse(file.exists())
    }
}
