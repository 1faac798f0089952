/*
 * Drives the payload preview and logs screens of MainActivity under Robolectric, opening each
 * through the ld.route intent extra and reading the Compose tree as text lines through
 * ContentSetter. Setup starts TestWorkManager, installs AndroidKeyStoreStandIn, marks onboarding
 * done and sets the debuggable flag before any activity is built; teardown stops the work manager.
 * The screens load off the main thread, so waitFor polls the described lines until a text appears,
 * and tap finds a control by the start of its label and taps its centre. Preview tests seed steps
 * through HealthConnectStandIn; log tests seed deliveries through WebhookStore or MqttSession.
 */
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
import androidx.core.content.FileProvider
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvatec.lifedashboard.AppFilterMode
import com.calvatec.lifedashboard.BackfillJobStore
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

/** The logs list, log detail and payload preview screens, each opened through MainActivity by its debug route. */
@RunWith(RobolectricTestRunner::class)
class DataScreensTest {
    /**
     * One application context shared by setup, teardown and the clipboard and started-activity
     * checks.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun dashboard() {
        TestWorkManager.start(context)
        AndroidKeyStoreStandIn.install()
        MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit()
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }

    @After
    fun stopWork() {
        TestWorkManager.stop()
        // The preview's share fills FileProvider's static cache of roots with this test's data
        // directory: forget it, as MoreAndAboutTest does.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun open(route: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get()

    /** The screen's lines once one of them holds text (the screens load on background threads). */
    private fun waitFor(activity: MainActivity, text: String): List<String> {
        // Up to 200 rounds of idle, describe and a 25 ms sleep, about five seconds plus idle time;
        // a match is a substring anywhere in a line.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val lines = ContentSetter.composeViewOf(activity).describe()
            if (lines.any { it.contains(text) }) return lines
            Thread.sleep(25)
        }
        // The message lists the lines as they stand after the last round, showing what the screen
        // held instead.
        throw AssertionError("no $text in " + ContentSetter.composeViewOf(activity).describe())
    }

    /** Taps the control whose texts start with text. */
    private fun tap(activity: MainActivity, text: String) {
        val view = ContentSetter.composeViewOf(activity)
        // Only the start of the label must agree, so "Failed (1)" or a host name finds its row;
        // the earliest match in describe() order wins, and first() throws NoSuchElementException
        // when none matches.
        val line = view.describe().first { it.startsWith("control ") && it.substringAfter(": ").startsWith(text) }
        // Same parse as in DataResolutionTest: the four numbers after "control " are left, top,
        // width and height, tapped at their centre.
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun payloadPreviewSaysWhenThereIsNothingNew() {
        // Access is granted but no record is inserted, so the preview has only its nothing-new
        // text to show.
        HealthConnectStandIn().install().grantAll()
        val activity = open("payloadPreview")
        waitFor(activity, activity.getString(R.string.ld_preview_nothing_new))
    }

    @Test
    fun payloadPreviewShowsTheHealthPayloadCopiesAndSharesIt() {
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(120)
        // One steps record of 812 over ten minutes ending two minutes ago.
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(600), ZoneOffset.UTC, end, ZoneOffset.UTC, 812, Metadata.manualEntry()))) }

        val activity = open("payloadPreview")
        // Waiting for the quoted key means the JSON text itself has rendered, not only the screen
        // around it.
        waitFor(activity, "\"steps\"")
        tap(activity, "Copy JSON")

        // The first clipboard item must parse as the payload, with exactly one steps entry of 812.
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val payload = Json.parseToJsonElement(clip.getItemAt(0).text.toString()).jsonObject
        assertEquals(812.0, payload["data"]!!.jsonObject["steps"]!!.jsonArray.single().jsonObject["value"]!!.jsonPrimitive.content.toDouble(), 0.0)

        tap(activity, "Share")
        var chooser: Intent? = null
        // The chooser may not start at once, so the loop polls up to 100 times, 25 ms apart,
        // idling the looper and reading the next started activity until one appears.
        repeat(100) { if (chooser == null) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); chooser = shadowOf(context).nextStartedActivity } }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
    }

    @Test
    fun payloadPreviewCopiesTheWholePayloadPastWhatItShows() {
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(120)
        // Record n, for n from 1 to 200, spans the 30 seconds ending 60·n seconds before end and
        // counts n steps: n = 1 covers end−90 s to end−60 s, n = 200 covers end−12,030 s to
        // end−12,000 s.
        runBlocking { healthConnect.insertRecords((1..200).map { StepsRecord(end.minusSeconds(60L * it + 30), ZoneOffset.UTC, end.minusSeconds(60L * it), ZoneOffset.UTC, it.toLong(), Metadata.manualEntry()) }) }

        val activity = open("payloadPreview")
        waitFor(activity, "\"steps\"")
        tap(activity, "Copy JSON")

        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text runs past PayloadCompanion.SHOWN characters yet still parses and holds
        // all 200 entries, so the copy is not limited to that length.
        assertTrue(clip.getItemAt(0).text.length > PayloadCompanion.SHOWN)
        val payload = Json.parseToJsonElement(clip.getItemAt(0).text.toString()).jsonObject
        assertEquals(200, payload["data"]!!.jsonObject["steps"]!!.jsonArray.size)
    }

    private fun logTwoDeliveries() {
        val store = WebhookStore(context)
        // Two deliveries of the same kind: one accepted with status 200, one failed with 500 and
        // error text HTTP 500, each with its own short body.
        store.record("https://hooks.example/in", 200, true, null, "steps", 1, "{\"sent\":1}", LogCategory.HEALTH_CONNECT, "sync", null)
        store.record("https://fail.example/in", 500, false, "HTTP 500", "steps", 1, "{\"lost\":2}", LogCategory.HEALTH_CONNECT, "sync", null)
    }

    /**
     * Matches against the current lines without idling or waiting, so it is called only after
     * waitFor or tap has settled the screen.
     */
    private fun shows(activity: MainActivity, text: String) = ContentSetter.composeViewOf(activity).describe().any { it.contains(text) }

    @Test
    fun logsListShowsTheDeliveriesAndTheFailedFilterKeepsTheFailedOne() {
        logTwoDeliveries()

        val activity = open("logsList")
        waitFor(activity, "hooks.example")
        assertTrue(shows(activity, "fail.example"))
        // The failed filter's label carries its count, one here.
        tap(activity, "Failed (1)")

        assertFalse(shows(activity, "hooks.example"))
        // A failed row joins its host and its error text with a middle dot.
        assertTrue(shows(activity, "fail.example · HTTP 500"))
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp") // the detail's Delete button below its rows, on screen
    fun logDetailShowsTheKeptPayloadAndDeleteRemovesTheEntry() {
        // Set before logging, so the detail can show the body {"sent":1} that waitFor looks for
        // below.
        MqttSession(context).preferences.edit().putBoolean("keep_full_payloads", true).commit()
        logTwoDeliveries()

        val activity = open("logsList")
        waitFor(activity, "hooks.example")
        tap(activity, "hooks.example")
        waitFor(activity, "\"sent\"")
        assertTrue(shows(activity, "https://hooks.example/in"))
        // After Delete the list returns with only the failed delivery, both on screen and in
        // MqttSession's stored logs.
        tap(activity, "Delete")

        waitFor(activity, "fail.example")
        assertFalse(shows(activity, "hooks.example"))
        assertEquals(listOf("https://fail.example/in"), MqttSession(context).getWebhookLogs().map { (it as com.calvatec.lifedashboard.WebhookLog).url })
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun receiveEntryShowsItsReadingsWithTheirOutcome() {
        // Two readings: a named Scale weight that was written, and an unnamed blood pressure with
        // a diastolic value that failed with reason insert_failed.
        val readings = "[{\"entity\":\"Scale\",\"type\":\"WEIGHT\",\"value\":72.5,\"unit\":\"kg\",\"time\":\"2026-01-02T08:00:00Z\",\"outcome\":\"written\"}," +
            "{\"type\":\"BLOOD_PRESSURE\",\"value\":120,\"diastolic\":80,\"unit\":\"mmHg\",\"outcome\":\"failed\",\"reason\":\"insert_failed\"}]"
        // Logged straight into MqttSession as an incoming receive entry whose body is the readings
        // array.
        MqttSession(context).logWebhook(com.calvatec.lifedashboard.WebhookLog("r1", System.currentTimeMillis(), "https://integration.example/readings", 200, true, null,
            null, 1, readings, LogCategory.HEALTH_CONNECT.name, "IN", "WEBHOOK", "receive", null))

        val activity = open("logsList")
        waitFor(activity, "integration.example")
        tap(activity, "integration.example")
        val lines = waitFor(activity, "72.5 kg")

        // Entity, type and value are joined by a non-breaking space and a middle dot; the second
        // reading has no entity, so its line starts at the type.
        assertTrue(lines.toString(), lines.any { it.endsWith("Scale\u00a0· Weight\u00a0· 72.5 kg") })
        // The value and diastolic print together as 120/80.
        assertTrue(lines.toString(), lines.any { it.endsWith("Blood pressure\u00a0· 120/80 mmHg") })
        assertTrue(lines.toString(), lines.any { it.endsWith("Failed: insert_failed") })
        // Only the first reading has outcome written, so the count is one, in the singular.
        assertTrue(lines.toString(), lines.any { it.endsWith("1 record written") })
    }
}
