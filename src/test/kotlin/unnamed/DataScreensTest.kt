package unnamed

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.Process
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvatec.lifedashboard.AppFilterMode
import com.calvatec.lifedashboard.BackfillJobStore
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.WebhookStore
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

/** The screens of issue 11, each opened through MainActivity by its debug route. */
@RunWith(RobolectricTestRunner::class)
class DataScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun dashboard() {
        TestWorkManager.start(context)
        AndroidKeyStoreStandIn.install()
        MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }

    @After
    fun stopWork() = TestWorkManager.stop()

    private fun open(route: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get()

    /** The screen's lines once one of them holds text (the screens load on background threads). */
    private fun waitFor(activity: MainActivity, text: String): List<String> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val lines = ContentSetter.composeViewOf(activity).describe()
            if (lines.any { it.contains(text) }) return lines
            Thread.sleep(25)
        }
        throw AssertionError("no $text in " + ContentSetter.composeViewOf(activity).describe())
    }

    /** Taps the control whose texts start with text. */
    private fun tap(activity: MainActivity, text: String) {
        val view = ContentSetter.composeViewOf(activity)
        val line = view.describe().first { it.startsWith("control ") && it.substringAfter(": ").startsWith(text) }
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun payloadPreviewShowsTheHealthPayloadAndCopiesIt() {
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(120)
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(600), ZoneOffset.UTC, end, ZoneOffset.UTC, 812, Metadata.manualEntry()))) }

        val activity = open("payloadPreview")
        waitFor(activity, "\"steps\"")
        tap(activity, "Copy JSON")

        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val payload = Json.parseToJsonElement(clip.getItemAt(0).text.toString()).jsonObject
        assertEquals(812.0, payload["data"]!!.jsonObject["steps"]!!.jsonArray.single().jsonObject["value"]!!.jsonPrimitive.content.toDouble(), 0.0)
    }

    private fun logTwoDeliveries() {
        val store = WebhookStore(context)
        store.record("https://hooks.example/in", 200, true, null, "steps", 1, "{\"sent\":1}", LogCategory.HEALTH_CONNECT, "sync", null)
        store.record("https://fail.example/in", 500, false, "HTTP 500", "steps", 1, "{\"lost\":2}", LogCategory.HEALTH_CONNECT, "sync", null)
    }

    private fun shows(activity: MainActivity, text: String) = ContentSetter.composeViewOf(activity).describe().any { it.contains(text) }

    @Test
    fun logsListShowsTheDeliveriesAndTheFailedFilterKeepsTheFailedOne() {
        logTwoDeliveries()

        val activity = open("logsList")
        waitFor(activity, "hooks.example")
        assertTrue(shows(activity, "fail.example"))
        tap(activity, "Failed")

        assertFalse(shows(activity, "hooks.example"))
        assertTrue(shows(activity, "fail.example · HTTP 500"))
    }

    @Test
    fun logDetailShowsTheStoredPayloadAndDeleteRemovesTheEntry() {
        MqttSession(context).preferences.edit().putBoolean("keep_full_payloads", true).commit()
        logTwoDeliveries()

        val activity = open("logsList")
        waitFor(activity, "fail.example")
        tap(activity, "fail.example")
        waitFor(activity, "{\"lost\":2}")
        tap(activity, "Delete")

        assertTrue(shows(activity, "hooks.example"))
        assertFalse(shows(activity, "fail.example"))
        assertEquals(listOf("https://hooks.example/in"), MqttSession(context).getWebhookLogs().map { (it as com.calvatec.lifedashboard.WebhookLog).url })
        assertEquals(1, WebhookStore(context).payloadDir().list()!!.size)
    }

    /** Usage access, and two apps used in the last minutes: maps for 2 minutes, chat for 1. */
    private fun useTwoApps() {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        // A screen time day that started twelve hours ago, so that the last minutes are all in today at any hour.
        MqttSession(context).preferences.edit().putBoolean("screentime_use_day_boundary", true)
            .putInt("screentime_day_boundary_hour", (java.time.LocalTime.now().hour + 12) % 24).commit()
        val usage = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        val start = System.currentTimeMillis() - 4 * 60_000L
        fun use(pkg: String, from: Long, minutes: Long) {
            usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(from).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
            usage.addEvent(EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(from + minutes * 60_000L).setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build())
        }
        use("org.example.maps", start, 2)
        use("org.example.chat", start + 2 * 60_000L, 1)
    }

    @Test
    fun screenTimeHomeShowsTodaysAppsFromUsageStats() {
        useTwoApps()

        val lines = waitFor(open("screenTimeHome"), "org.example.maps")

        assertTrue(lines.any { it.contains("org.example.chat") })
        assertTrue(lines.any { it.contains("Today: 3") })
    }

    @Test
    fun screenTimeDayListsTheLastDaysWithTodaysTotal() {
        useTwoApps()

        val lines = waitFor(open("screenTimeDay"), " · 3")

        assertEquals(7, lines.count { it.contains(" · ") })
    }

    @Test
    fun choosingOnlyOneAppFiltersTheScreenTimeList() {
        useTwoApps()

        val apps = open("screenTimeApps")
        waitFor(apps, "Only")
        tap(apps, "Only")
        tap(apps, "org.example.maps")
        assertEquals(AppFilter(AppFilterMode.ALLOWLIST, setOf("org.example.maps")), AppFilter.read(MqttSession(context).preferences))

        val home = open("screenTimeHome")
        waitFor(home, "org.example.maps")
        assertFalse(shows(home, "org.example.chat"))
        assertTrue(shows(home, "Today: 2"))
    }

    @Test
    fun aBackfillStartedFromTheScreenRunsAndStopStopsIt() {
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val noon = LocalDate.now().minusDays(2).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(noon, ZoneOffset.UTC, noon.plusSeconds(600), ZoneOffset.UTC, 1002, Metadata.manualEntry()))) }
        // The destination holds the first delivery until the backfill has been stopped.
        val received = CopyOnWriteArrayList<String>()
        val hold = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/hook") { exchange ->
                received.add(String(exchange.requestBody.readAllBytes()))
                hold.await(10, TimeUnit.SECONDS)
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            val session = MqttSession(context)
            session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
            session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", "http://127.0.0.1:${server.address.port}/hook", "default", null, emptyMap<String, String>())))

            val activity = open("backfill")
            waitFor(activity, "Start backfill of 7 days")
            tap(activity, "Start backfill of 7 days")
            waitFor(activity, "Sending day")
            repeat(300) {
                if (received.isEmpty()) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(25)
                }
            }
            tap(activity, "Stop")
            hold.countDown()
            waitFor(activity, "Backfill stopped")

            val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("health_backfill_work").get().single()
            assertEquals(WorkInfo.State.CANCELLED, work.state)
            assertEquals(1, received.size)
            assertEquals(null, BackfillJobStore.loadJob(context))
        } finally {
            hold.countDown()
            server.stop(0)
        }
    }

    @Test
    fun receiveNowWritesTheSourcesReadingsIntoHealthConnectAndShowsTheReport() {
        val healthConnect = HealthConnectStandIn().install().apply { grantAll() }
        val time = Instant.now().minusSeconds(3600)
        val readings = """{"readings": [{"id": "r1", "version": 1, "type": "WEIGHT", "value": 72.5, "unit": "kg", "time": "$time"}]}""".toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/receive") { exchange ->
                if (exchange.requestMethod == "POST") {
                    exchange.requestBody.readAllBytes()
                    exchange.sendResponseHeaders(200, -1)
                } else {
                    exchange.sendResponseHeaders(200, readings.size.toLong())
                    exchange.responseBody.write(readings)
                }
                exchange.close()
            }
            start()
        }
        try {
            val session = MqttSession(context)
            session.setReceiveIntegrationId("http://127.0.0.1:${server.address.port}/receive")
            session.preferences.edit().putBoolean("receive_enabled", true).commit()

            val activity = open("receive")
            waitFor(activity, "Receive now")
            tap(activity, "Receive now")
            waitFor(activity, "1 reading written today")

            assertEquals(72.5, healthConnect.allRecords().filterIsInstance<WeightRecord>().single().weight.inKilograms, 0.001)
            tap(activity, "On")
            assertFalse(session.getReceiveSettings().enabled)
        } finally {
            server.stop(0)
        }
    }
}
