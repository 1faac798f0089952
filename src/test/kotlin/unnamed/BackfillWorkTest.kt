/*
 * Tests the backfill work without the screen. BackfillRepository.start enqueues the unique work
 * health_backfill_work, which sends the seeded step records day by day to a local webhook server.
 * The server records each body together with the stored job's nextWindow at the moment it arrives,
 * so tests can see how the job advances. waitUntil polls while idling the main looper. hold delays
 * the server's answers, and refuse makes one numbered delivery fail with 400.
 */
package unnamed

import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvatec.lifedashboard.BackfillJobStore
import com.calvatec.lifedashboard.BackfillRepository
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackfillWorkTest {
    private val context = RuntimeEnvironment.getApplication()
    // Each delivery with the window the stored job had reached when it arrived.
    private val received = CopyOnWriteArrayList<Pair<String, Int?>>()
    /**
     * A latch with a count of 0 is already open, so deliveries are answered at once unless a test
     * puts in a new latch.
     */
    private var hold = CountDownLatch(0)
    // The status the destination answers the delivery with this number with (0 the first).
    private var refuse = -1
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            received.add(String(exchange.requestBody.readAllBytes()) to BackfillJobStore.loadJob(context)?.nextWindow)
            hold.await(10, TimeUnit.SECONDS)
            // received.size - 1 numbers this delivery from 0; with refuse left at -1 every
            // delivery gets 200.
            exchange.sendResponseHeaders(if (received.size - 1 == refuse) 400 else 200, -1)
            exchange.close()
        }
        start()
    }

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        // Steps on each of the last three days: 1001 three days ago, 1002 two days ago, 1003 yesterday.
        val records = (1..3).map { i ->
            val noon = LocalDate.now().minusDays(4L - i).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()
            StepsRecord(noon, ZoneOffset.UTC, noon.plusSeconds(600), ZoneOffset.UTC, 1000L + i, Metadata.manualEntry())
        }
        runBlocking { healthConnect.insertRecords(records) }
        val session = MqttSession(context)
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", "http://127.0.0.1:${server.address.port}/hook", "default", null, emptyMap<String, String>())))
        TestWorkManager.start(context)
    }

    @After
    fun tearDown() {
        server.stop(0)
        TestWorkManager.stop()
    }

    /**
     * single throws if no work or more than one entry is listed under the name, so a backfill must
     * have been started first.
     */
    private fun backfillWork(): WorkInfo = WorkManager.getInstance(context).getWorkInfosForUniqueWork("health_backfill_work").get().single()

    private fun waitUntil(done: () -> Boolean) {
        var waited = 0
        // At most 300 sleeps of 50 ms, about 15 seconds; the loop then returns without failing,
        // and the assertions after it report the state.
        while (!done() && waited++ < 300) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun aBackfillSendsEachDayOldestFirstAndRecordsItsProgress() {
        // With every permission granted and a destination saved, start(3) must return null, and
        // three days cover the three seeded days.
        assertNull(BackfillRepository(context).start(3))

        waitUntil { backfillWork().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, backfillWork().state)
        assertEquals(listOf("1001", "1002", "1003"), received.map { Regex("100[1-3]").find(it.first)?.value })
        // The job moves one window on after each day is delivered.
        assertEquals(listOf(0, 1, 2), received.map { it.second })
        // records is 3, one per seeded day; -1 would mean the key is missing from the output.
        assertEquals(3, backfillWork().outputData.getInt("records", -1))
    }

    @Test
    fun cancellingABackfillStopsItBeforeTheNextDay() {
        hold = CountDownLatch(1)
        BackfillRepository(context).start(3)
        // The first delivery is now held at the server, so the cancellation comes while a day is
        // still being sent.
        waitUntil { received.isNotEmpty() }

        // As SettingsStore.cancelBackfill does: the stored job is dropped and the work cancelled.
        BackfillJobStore.save(context, null)
        WorkManager.getInstance(context).cancelUniqueWork("health_backfill_work")
        waitUntil { backfillWork().state.isFinished }
        // The held request is released after the cancellation; the one-second wait gives any next
        // day time to arrive, and none must.
        hold.countDown()
        Thread.sleep(1000)

        assertEquals(WorkInfo.State.CANCELLED, backfillWork().state)
        assertEquals(1, received.size)
        assertNull(BackfillJobStore.loadJob(context))
    }

    @Test
    fun aRefusedDayFailsTheBackfillWithWhereItStoppedAndKeepsTheJob() {
        // The second delivery, for the day with 1002 steps, is refused.
        refuse = 1
        BackfillRepository(context).start(3)

        waitUntil { backfillWork().state.isFinished }

        val work = backfillWork()
        assertEquals(WorkInfo.State.FAILED, work.state)
        assertEquals("delivery", work.outputData.getString("failure"))
        // done is 1 and nextWindow is 1: the first day went through, and the job stays stored at
        // the refused second day.
        assertEquals(1, work.outputData.getInt("done", -1))
        assertEquals(3, work.outputData.getInt("total", -1))
        assertEquals(1, BackfillJobStore.loadJob(context)!!.nextWindow)
    }
}
