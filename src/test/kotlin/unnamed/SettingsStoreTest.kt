package unnamed

import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.lifecycle.ViewModelKt
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calvatec.lifedashboard.MqttSession
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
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
import org.robolectric.shadows.ShadowLooper

/** The settings view model as ViewModelFactory makes it for the screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val hold = CountDownLatch(1)
    private var deliveries = 0
    // A destination that keeps each delivery waiting until the test lets it go.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/hook") { exchange ->
            deliveries++
            hold.await(10, TimeUnit.SECONDS)
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }
    private lateinit var store: SettingsStore

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // SecureStore keeps what it opened for the life of the process; each test is a new start.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
        TestWorkManager.start(context)
    }

    @After
    fun tearDown() {
        if (::store.isInitialized) ViewModelKt.getViewModelScope(store).cancel()
        hold.countDown()
        server.stop(0)
        TestWorkManager.stop()
    }

    private fun newStore() = SettingsStore(PreferenceSettingsStore(context, MqttSession(context)), HealthConnectManager(context)).also { store = it }

    private fun state() = store.state.value as SettingsState

    private fun backfillWork(): WorkInfo = WorkManager.getInstance(context).getWorkInfosForUniqueWork("health_backfill_work").get().single()

    private fun waitUntil(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 300) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /**
     * startBackfill queues the work "health_backfill_work", whose progress the state shows while it
     * runs; cancelBackfill cancels it and clears the progress.
     */
    @Test
    fun aBackfillStartedFromTheStoreShowsItsProgressAndStopsWhenCancelled() {
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        // Steps on each of the last three days, so the first day already has something to send.
        val records = (1..3).map { i ->
            val noon = LocalDate.now().minusDays(4L - i).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()
            StepsRecord(noon, ZoneOffset.UTC, noon.plusSeconds(600), ZoneOffset.UTC, 1000L + i, Metadata.manualEntry())
        }
        runBlocking { healthConnect.insertRecords(records) }
        val session = MqttSession(context)
        session.preferences.edit().putBoolean("allow_http_webhooks", true).commit()
        session.saveDestinations(LogCategory.HEALTH_CONNECT, listOf(DestinationEntry("d1", "http://127.0.0.1:${server.address.port}/hook", "default", null, emptyMap<String, String>())))
        newStore()

        store.startBackfill(3)
        waitUntil { deliveries > 0 && state().backfillProgress != null }

        assertEquals(WorkInfo.State.RUNNING, backfillWork().state)
        assertEquals(Pair(0, 3), state().backfillProgress)

        store.cancelBackfill()
        waitUntil { backfillWork().state.isFinished }

        assertEquals(WorkInfo.State.CANCELLED, backfillWork().state)
        assertNull(state().backfillProgress)
    }

    /**
     * checkConfig saves the MQTT form of the health section and the state shows the saved
     * destination; removeMqtt turns it off and clears the shared broker.
     */
    @Test
    fun anMqttDestinationCheckedAndSavedIsShownAndRemoved() {
        newStore()
        val form = MqttConfig(SourceState(true, true, MqttBrokerConfig("", 1883, false, null, null), " home/phone "), MqttBrokerConfig("127.0.0.1", 1883, false, " user ", "pw"), "1884")

        assertNull(store.checkConfig(form))

        val saved = state().healthConnect!!.mqttConfig
        assertTrue(saved.source.enabled)
        assertEquals("home/phone", saved.source.baseTopic)
        assertEquals(MqttBrokerConfig("127.0.0.1", 1884, false, "user", "pw"), saved.broker)

        store.removeMqtt()

        val removed = state().healthConnect!!.mqttConfig
        assertFalse(removed.source.enabled)
        assertEquals("", removed.broker.host)
        assertFalse(MqttSession(context).getSourceState(HealthKind.HEALTH).enabled)
    }

    /** A host that is no host is refused before anything is saved. */
    @Test
    fun anInvalidBrokerHostIsRefused() {
        newStore()
        val form = MqttConfig(SourceState(true, true, MqttBrokerConfig("", 1883, false, null, null), "t"), MqttBrokerConfig("no host!", 1883, false, null, null), "1883")

        assertEquals(MqttHostInvalid.INSTANCE, store.checkConfig(form))
        assertFalse(MqttSession(context).getSourceState(HealthKind.HEALTH).enabled)
    }
}
