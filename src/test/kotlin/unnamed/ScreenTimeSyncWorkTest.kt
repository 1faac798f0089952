/*
 * Checks that a scheduled screen-time sync reads yesterday's app usage, drops filtered apps and
 * posts to every saved destination. A local HTTP server records the path and body of each POST;
 * the test seeds usage events, a blocklist filter and two destinations, then runs CategoryTask.
 * Because delivery runs through WorkManager on other threads, the test polls until the run is
 * recorded before it asserts bodies, logs and the sync timestamp.
 */
package unnamed

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import androidx.work.WorkManager
import com.calvatec.lifedashboard.AppFilterMode
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WebhookLog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

@RunWith(RobolectricTestRunner::class)
class ScreenTimeSyncWorkTest {
    /**
     * The handler runs on server threads while the test thread reads, so the list must tolerate
     * concurrent add and iteration.
     */
    private val bodies = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Port 0 lets the system pick a free port; the destination URLs read it back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        for (path in listOf("/a", "/b")) {
            createContext(path) { exchange ->
                bodies.add(path to String(exchange.requestBody.readAllBytes()))
                // A length of -1 sends a 200 with no body.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        TestWorkManager.stop()
    }

    @Test
    fun scheduledScreenTimeSyncPostsToEveryDestinationAndRecordsTheRun() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Allows the usage-stats app op for this uid and package, so the sync may read usage
        // events.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // Yesterday at 09:00 local time, as epoch milliseconds.
        val start = LocalDate.now().minusDays(1).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The reader is resumed 09:00 to 09:15 (15 minutes) and the chat app 09:20 to 09:30 (10
        // minutes).
        usage.addEvent(EventBuilder.buildEvent().setPackage("org.example.reader").setTimeStamp(start).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        usage.addEvent(EventBuilder.buildEvent().setPackage("org.example.reader").setTimeStamp(start + 15 * 60_000L).setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build())
        usage.addEvent(EventBuilder.buildEvent().setPackage("org.example.chat").setTimeStamp(start + 20 * 60_000L).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        usage.addEvent(EventBuilder.buildEvent().setPackage("org.example.chat").setTimeStamp(start + 30 * 60_000L).setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build())
        val session = MqttSession(context)
        // The app filter "Except" leaves the chat app out of what is sent.
        AppFilter.save(session.preferences, AppFilter(AppFilterMode.BLOCKLIST, setOf("org.example.chat")))
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
        val base = "http://127.0.0.1:${server.address.port}"
        session.saveDestinations(LogCategory.SCREEN_TIME, listOf(
            DestinationEntry("a", "$base/a", "default", null, emptyMap<String, String>()),
            DestinationEntry("b", "$base/b", "default", null, emptyMap<String, String>())))
        TestWorkManager.start(context)

        // The task is run directly rather than waiting for a schedule.
        CategoryTask(context, LogCategory.SCREEN_TIME, 10.toByte()).run()
        val prefs = context.getSharedPreferences("life_dashboard_prefs", 0)
        var waited = 0
        // Polls up to 300 times at 50 ms, about 15 seconds, idling the main looper each time so
        // posted work can go on; it stops once the run's key appears.
        while (!prefs.contains(SyncWorkTracker.lastRunKey(LogCategory.SCREEN_TIME)) && waited++ < 300) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        // Each destination received a POST, and none carried the blocked chat package.
        assertEquals(setOf("/a", "/b"), bodies.map { it.first }.toSet())
        assertTrue(bodies.toString(), bodies.all { it.second.contains("org.example.reader") && !it.second.contains("org.example.chat") })
        val logs = session.logsFor(LogCategory.SCREEN_TIME).map { it as WebhookLog }
        // One successful webhook log per destination.
        assertEquals(2, logs.count { it.success })
        assertTrue(session.preferences.getLong("screentime_last_sync_ts", 0L) > 0L)
    }
}
