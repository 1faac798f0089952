package unnamed

import android.app.Notification
import android.app.NotificationManager
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncFailureNotificationTest {

    @Test
    fun repeatedFailedSyncsRaiseTheNoticeAfterTheSetNumberInARow() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        TestWorkManager.start(context)
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val session = MqttSession(context)
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val deadPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        session.saveDestinations(LogCategory.HEALTH_CONNECT,
            listOf(DestinationEntry("d1", "http://127.0.0.1:$deadPort/hook", "default", null, emptyMap<String, String>())))
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val notifications = shadowOf(manager)
        val id = 4001 + LogCategory.HEALTH_CONNECT.ordinal

        // each sync has new steps to send (the earlier payload waits in the outbox)
        val failedSync = {
            val start = Instant.now()
            Thread.sleep(10)
            runBlocking {
                healthConnect.insertRecords(listOf(StepsRecord(start, ZoneOffset.UTC, start.plusMillis(5), ZoneOffset.UTC, 321, Metadata.manualEntry())))
            }
            Thread.sleep(10)
            assertTrue(runBlocking { HealthConnectManager(context).sync() }.isFailure)
        }

        repeat(2) { failedSync() }
        assertNull(notifications.getNotification(id))

        failedSync()
        val notice = notifications.getNotification(id)
        assertNotNull(notice)
        assertEquals("sync_failures", notice.channelId)
        assertNotNull(manager.getNotificationChannel("sync_failures"))
        val text = notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(text, text.startsWith(context.resources.getQuantityString(R.plurals.sync_failing_text, 3, 3)))
        TestWorkManager.stop()
    }
}
