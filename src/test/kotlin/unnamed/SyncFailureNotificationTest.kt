/*
 * Checks the sync-failure notification for the health category: it appears only after a set number
 * of failed health syncs in a row, three here, and a delivered sync resets the count. syncTo saves
 * one destination, inserts a fresh steps record and runs HealthConnectManager.sync, returning
 * whether it succeeded. Failing syncs target a port with no listener; the passing one targets a
 * local HTTP server that answers 200. The notification is then looked up by its per-category id.
 */
package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncFailureNotificationTest {
    /**
     * Binds a free port and closes it at once, so nothing listens there and connections to it
     * fail.
     */
    private val deadPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
    private lateinit var context: Application
    private lateinit var session: MqttSession
    private lateinit var healthConnect: HealthConnectStandIn
    private lateinit var manager: NotificationManager
    /**
     * The notification id the test expects: a fixed base plus the category's ordinal, so each
     * category has its own id.
     */
    private val id = 4001 + LogCategory.HEALTH_CONNECT.ordinal

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        context = RuntimeEnvironment.getApplication()
        TestWorkManager.start(context)
        // Grants notification permission, so a notice that is raised is actually posted.
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        session = MqttSession(context)
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
        healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        manager = context.getSystemService(NotificationManager::class.java)!!
    }

    @After
    fun tearDown() = TestWorkManager.stop()

    /** One health sync to url with new steps to send (an earlier payload may wait in the outbox). */
    private fun syncTo(url: String): Boolean {
        session.saveDestinations(LogCategory.HEALTH_CONNECT,
            listOf(DestinationEntry("d1", url, "default", null, emptyMap<String, String>())))
        val start = Instant.now()
        // The pauses keep the new record's times apart from the previous sync and from this one,
        // so each call has steps to send.
        Thread.sleep(10)
        runBlocking {
            healthConnect.insertRecords(listOf(StepsRecord(start, ZoneOffset.UTC, start.plusMillis(5), ZoneOffset.UTC, 321, Metadata.manualEntry())))
        }
        Thread.sleep(10)
        // Runs the sync on the calling thread; the result's isSuccess is the return value.
        return runBlocking { HealthConnectManager(context).sync() }.isSuccess
    }

    @Test
    fun repeatedFailedSyncsRaiseTheNoticeAfterTheSetNumberInARow() {
        val notifications = shadowOf(manager)

        // Two failures are below the threshold, so no notice is shown yet.
        repeat(2) { assertFalse(syncTo("http://127.0.0.1:$deadPort/hook")) }
        assertNull(notifications.getNotification(id))

        // The third failure in a row raises the notice.
        assertFalse(syncTo("http://127.0.0.1:$deadPort/hook"))
        val notice = notifications.getNotification(id)
        assertNotNull(notice)
        assertEquals("sync_failures", notice.channelId)
        assertNotNull(manager.getNotificationChannel("sync_failures"))
        val text = notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // The text begins with the plural string for a count of 3, filled in with 3.
        assertTrue(text, text.startsWith(context.resources.getQuantityString(R.plurals.sync_failing_text, 3, 3)))
    }

    @Test
    fun aDeliveredSyncBreaksTheRunOfFailures() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/hook") { exchange ->
                exchange.requestBody.readAllBytes()
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            repeat(2) { assertFalse(syncTo("http://127.0.0.1:$deadPort/hook")) }
            // The success comes between the failures and restarts the count, so each later run of
            // failures has only two.
            assertTrue(syncTo("http://127.0.0.1:${server.address.port}/hook"))
            repeat(2) { assertFalse(syncTo("http://127.0.0.1:$deadPort/hook")) }

            // four failures, but not three in a row
            assertNull(shadowOf(manager).getNotification(id))
        } finally {
            server.stop(0)
        }
    }
}
