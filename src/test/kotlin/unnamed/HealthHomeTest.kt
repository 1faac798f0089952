package unnamed

import android.content.Intent
import android.os.Looper
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.calvatec.lifedashboard.MainActivity
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 10: the health home, Today, shows today's Health Connect figure, and Sync now runs a sync. */
@RunWith(RobolectricTestRunner::class)
class HealthHomeTest {
    private val bodies = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            bodies.add(String(exchange.requestBody.readAllBytes()))
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    @Before
    fun setUp() {
        // SecureStore keeps what it opened for the life of the process; each test is a new start.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        AndroidKeyStoreStandIn.install()
        TestWorkManager.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop(0)
        TestWorkManager.stop()
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
    }

    // Lets the main looper run until the screen shows text, for the IO work behind it.
    private fun awaitText(activity: MainActivity, text: String): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ContentSetter.composeViewOf(activity).describe().any { it.startsWith("text ") && it.endsWith(": $text") }) return true
            Thread.sleep(25)
        }
        return false
    }

    @Test
    fun todayShowsTheRecordsOfTodayAndSyncNowSendsThem() {
        val context = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        val end = Instant.now().minusSeconds(60)
        runBlocking { healthConnect.insertRecords(listOf(StepsRecord(end.minusSeconds(30), ZoneOffset.UTC, end, ZoneOffset.UTC, 4321, Metadata.manualEntry()))) }
        val session = MqttSession(context)
        session.preferences.edit().putBoolean("onboarding_completed", true).putBoolean("allow_http_webhooks", true).commit()
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", "http://127.0.0.1:${server.address.port}/hook", "default", null, emptyMap<String, String>())))
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        assertTrue(awaitText(activity, "1"))
        assertTrue(awaitText(activity, activity.getString(R.string.ld_today_record)))
        val view = ContentSetter.composeViewOf(activity)
        val line = view.describe().first { it.startsWith("control ") && it.endsWith(": Sync now") }
        val place = line.substring(8, line.indexOf(':')).split(' ', ',', 'x').map { it.toInt() }
        view.tap(place[0] + place[2] / 2f, place[1] + place[3] / 2f)

        assertTrue(awaitText(activity, activity.resources.getQuantityString(R.plurals.health_synced_records, 1, 1)))
        assertTrue(bodies.toString(), bodies.any { it.contains("4321") })
    }
}
