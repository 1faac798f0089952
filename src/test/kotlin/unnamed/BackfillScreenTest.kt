/*
 * Drives the backfill screen through MainActivity's debug route, with Health Connect holding three
 * days of steps and a local webhook server. The method under @Before seeds the records and a
 * destination that points at the server, and marks onboarding done and a sync just run. It then
 * starts TestWorkManager and marks the app debuggable. Tests read the screen as described lines
 * and tap controls at the coordinates those lines give. They poll, because the backfill runs on
 * background threads. The server's latch holds each delivery open so a test can watch progress
 * mid-run, stop the backfill or let it finish; refuse makes one numbered delivery fail.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvatec.lifedashboard.BackfillJobStore
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The backfill screen, opened through MainActivity by its debug route; tall enough to show it whole. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
class BackfillScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Bodies are added from the server's threads while the test thread reads them, hence a
     * copy-on-write list.
     */
    private val received = CopyOnWriteArrayList<String>()
    // Holds each delivery's answer until the test lets it go.
    private var hold = CountDownLatch(1)
    // The delivery with this number (0 the first) is refused.
    private var refuse = -1
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            received.add(String(exchange.requestBody.readAllBytes()))
            // await gives up after 20 seconds even if the latch is never released, so a held
            // exchange cannot block forever; the body is already recorded by then.
            hold.await(20, TimeUnit.SECONDS)
            // received.size - 1 is this delivery's number, for example 0 for the first; the
            // default refuse of -1 matches none, so every delivery gets 200.
            exchange.sendResponseHeaders(if (received.size - 1 == refuse) 400 else 200, -1)
            exchange.close()
        }
        start()
    }

    @Before
    fun dashboard() {
        AndroidKeyStoreStandIn.install()
        // Setting SecureStore's static result field to null through reflection keeps whatever an
        // earlier test in the same process left there from carrying over.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        // Steps read, but no history permission: every length is offered.
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grant(listOf(HealthPermission.getReadPermission(StepsRecord::class), HealthPermission.getWritePermission(StepsRecord::class)))
        // Steps on each of the last three days: 1001 three days ago, 1002 two days ago, 1003 yesterday.
        val records = (1..3).map { i ->
            val noon = LocalDate.now().minusDays(4L - i).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()
            // Each record runs 600 seconds from local noon, so it falls wholly within its day.
            StepsRecord(noon, ZoneOffset.UTC, noon.plusSeconds(600), ZoneOffset.UTC, 1000L + i, Metadata.manualEntry())
        }
        // insertRecords is a suspend function, so runBlocking waits until the records are stored
        // before the session is set up.
        runBlocking { healthConnect.insertRecords(records) }
        val session = MqttSession(context)
        // A scheduled sync just ran, so the next one waits its interval and only the backfill sends.
        session.preferences.edit().putBoolean("allow_http_webhooks", true).putBoolean("onboarding_completed", true)
            .putLong(SyncWorkTracker.lastRunKey(LogCategory.HEALTH_CONNECT), System.currentTimeMillis()).commit()
        // The destination has no secret and no extra headers, and its URL uses the port the server
        // was given.
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", "http://127.0.0.1:${server.address.port}/hook", "default", null, emptyMap<String, String>())))
        TestWorkManager.start(context)
        // The application is marked debuggable here, before any test opens the activity with the
        // route extra.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }

    @After
    fun tearDown() {
        // Releases any delivery still held, so its server thread can answer before stop(0) closes
        // the server.
        hold.countDown()
        server.stop(0)
        TestWorkManager.stop()
    }

    /**
     * Each call builds a new MainActivity and takes it through setup, with the route as an extra
     * on a MAIN intent.
     */
    private fun open(route: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get()

    private fun lines(activity: MainActivity): List<String> {
        // Idling first puts changes caused by background results on screen before the lines are
        // described.
        shadowOf(Looper.getMainLooper()).idle()
        return ContentSetter.composeViewOf(activity).describe()
    }

    /** The screen's lines once one of them holds text (the backfill runs on background threads). */
    private fun waitFor(activity: MainActivity, text: String): List<String> {
        // Up to 300 tries 50 ms apart, about 15 seconds, before the failure reports the last
        // screen seen.
        repeat(300) {
            val lines = lines(activity)
            if (lines.any { it.contains(text) }) return lines
            Thread.sleep(50)
        }
        throw AssertionError("no $text in " + lines(activity))
    }

    /** Taps the control whose texts start with text. */
    private fun tap(activity: MainActivity, text: String) {
        val view = ContentSetter.composeViewOf(activity)
        // The first control line whose texts after the colon start with text is the one tapped.
        val line = lines(activity).first { it.startsWith("control ") && it.substringAfter(": ").startsWith(text) }
        // The part between the 8-character prefix "control " and the colon holds four numbers
        // separated by spaces, commas or x, taken as left, top, width and height.
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        // Taps the control's centre: for example 10, 20, 100 and 40 give x = 10 + 50 = 60 and y =
        // 20 + 20 = 40.
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * singleOrNull gives null when no work has been enqueued under that unique name, or when there
     * is more than one entry.
     */
    private fun backfillWork(): WorkInfo? =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("health_backfill_work").get().singleOrNull()

    @Test
    fun aChosenLengthIsSentAndTheScreenFollowsItToTheEnd() {
        val activity = open("backfill")
        // The screen opens with 365 days chosen, so waiting for this text also waits until the
        // screen has loaded.
        waitFor(activity, "Start backfill of 365 days")

        tap(activity, "7 days")
        waitFor(activity, "Start backfill of 7 days")
        tap(activity, "Start backfill of 7 days")

        // The first day with steps (the fifth) is being delivered: four days are done.
        waitFor(activity, "4 of 7 days sent")
        // A latch counted down to zero stays open, so this releases the held delivery and lets
        // every later one through at once.
        hold.countDown()
        val done = waitFor(activity, "Backfill done")

        // The screen lines are passed as the message, so a failure shows the whole screen.
        assertTrue(done.toString(), done.any { it.contains("3 records sent.") })
        assertEquals(WorkInfo.State.SUCCEEDED, backfillWork()!!.state)
        // Each body is reduced to its first match of 1001 to 1003, which checks that the days were
        // sent oldest first and that each was sent once.
        assertEquals(listOf("1001", "1002", "1003"), received.map { Regex("100[1-3]").find(it)?.value })
    }

    @Test
    fun stoppingARunningBackfillCancelsItAndDropsItsJob() {
        val activity = open("backfill")
        tap(activity, "Start backfill of 365 days")
        waitFor(activity, "of 365 days sent")
        // Waits up to about six seconds for the first delivery to reach the server, where it is
        // held.
        repeat(300) { if (received.isEmpty()) Thread.sleep(20) }

        tap(activity, "Stop")

        // Back at the choice of length, with nothing left to run.
        waitFor(activity, "Start backfill of")
        // Polls until the unique work reports a finished state, idling the main looper each time
        // so the cancellation can complete.
        repeat(300) { if (backfillWork()?.state?.isFinished != true) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(WorkInfo.State.CANCELLED, backfillWork()!!.state)
        assertNull(BackfillJobStore.loadJob(context))
        hold.countDown()
        // After the held delivery is released, half a second gives any further day time to arrive;
        // the count must stay at one.
        Thread.sleep(500)
        assertEquals(1, received.size)
    }

    @Test
    fun aRefusedDayFailsTheBackfillAndContinueSendsTheRest() {
        // The first delivery, for the day with 1001 steps, is answered with 400.
        refuse = 0
        val activity = open("backfill")
        tap(activity, "7 days")
        tap(activity, "Start backfill of 7 days")
        waitFor(activity, "4 of 7 days sent")
        hold.countDown()

        val failed = waitFor(activity, "Backfill failed")
        assertTrue(failed.toString(), failed.any { it.contains("the webhook did not accept the data") })
        // The old latch is already open, so a new one holds the resumed run long enough for its
        // progress to be seen.
        hold = CountDownLatch(1)
        tap(activity, "Continue")
        // The resumed run again reports 4 of 7 because the refused fifth day is sent again.
        waitFor(activity, "4 of 7 days sent")
        hold.countDown()
        val done = waitFor(activity, "Backfill done")

        assertTrue(done.toString(), done.any { it.contains("3 records sent.") })
        // The refused day is sent again, then the two after it.
        assertEquals(listOf("1001", "1001", "1002", "1003"), received.map { Regex("100[1-3]").find(it)?.value })
    }
}
