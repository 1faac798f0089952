/*
 * Publishes to a real moquette broker bound to a free local port and reads back what the broker
 * retained. Each test stores a broker config and an enabled SourceState whose fourth argument
 * ("life") is the base of the state topics. It then drives a sync or HealthSensorPublisher and
 * collects the retained messages with a wildcard subscriber. The tests cover Home Assistant
 * discovery, state and attribute topics, the sensor cache carried from one run to the next,
 * clearing an old device name's topics, and how connection failures are classified. JUnit builds a
 * new instance for every test, so every test gets its own broker, and tearDown stops it.
 */
package unnamed

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.MqttGlobalPublishFilter
import io.moquette.broker.Server
import java.io.File
import java.net.ServerSocket
import java.security.MessageDigest
import java.time.LocalDate
import java.util.Properties
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import com.calvatec.lifedashboard.MqttSession
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder

/** A moquette broker on 127.0.0.1 at port, open to anyone. */
fun startBroker(port: Int): Server = Server().apply {
    // startServer blocks until the broker listens, so callers can connect as soon as this returns.
    startServer(Properties().apply {
        setProperty("host", "127.0.0.1")
        setProperty("port", port.toString())
        // Clients without credentials may connect, which the publisher and the test subscriber
        // both rely on.
        setProperty("allow_anonymous", "true")
        // With persistence off, retained messages live only in this server, so each test's broker
        // starts empty.
        setProperty("persistence_enabled", "false")
    })
}

/** The retained messages of the broker at port, by topic. */
fun retainedOnBroker(port: Int): Map<String, String> {
    // An MQTT 3 blocking client with a fixed identifier; only one such subscriber is connected at
    // a time in these tests.
    val subscriber = MqttClient.builder().useMqttVersion3().identifier("test-subscriber").serverHost("127.0.0.1").serverPort(port).buildBlocking()
    subscriber.connect()
    try {
        // The publishes stream is opened before subscribing, so retained messages delivered right
        // after the SUBSCRIBE are not missed.
        subscriber.publishes(MqttGlobalPublishFilter.ALL).use { publishes ->
            subscriber.subscribeWith().topicFilter("#").send()
            // The sequence ends at the first 2-second gap with no message, because an empty
            // Optional becomes null. associate keeps the last payload per topic, and empty
            // payloads become "".
            return generateSequence { publishes.receive(2, TimeUnit.SECONDS).orElse(null) }
                .associate { it.topic.toString() to String(it.payloadAsBytes) }
        }
    } finally {
        // Disconnects even when receiving throws, so the broker is left with no client under this
        // identifier.
        subscriber.disconnect()
    }
}

@RunWith(RobolectricTestRunner::class)
class MqttPublishTest {
    /**
     * Port 0 asks the OS for a free port; the socket is closed at once so the broker can bind that
     * port.
     */
    private val brokerPort = ServerSocket(0).use { it.localPort }
    private val broker = startBroker(brokerPort)

    @After
    fun tearDown() = broker.stopServer()

    /**
     * Shortcut to the top-level function for this test's broker port.
     */
    private fun retainedOnBroker(): Map<String, String> = retainedOnBroker(brokerPort)

    /**
     * Saves the same config as the shared broker and as the section's own, enabled with topic base
     * "life", so publishing goes to this test's broker.
     */
    private fun useBroker(session: MqttSession, kind: HealthKind) {
        val mqtt = MqttBrokerConfig("127.0.0.1", brokerPort, false, null, null)
        session.saveBrokerConfig("mqtt_", mqtt)
        session.saveSourceState(kind, SourceState(true, true, mqtt, "life"))
    }

    @Test
    fun theHealthSyncPublishesSensorsFromWhatHealthConnectHolds() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        useBroker(session, HealthKind.HEALTH)
        val healthConnect = HealthConnectStandIn().install()
        healthConnect.grantAll()
        // The records end a minute in the past, so a read up to now includes them.
        val end = Instant.now().minusSeconds(60)
        val utc = ZoneOffset.UTC
        runBlocking {
            healthConnect.insertRecords(listOf(
                StepsRecord(end.minusSeconds(30), utc, end, utc, 2500, Metadata.manualEntry()),
                HeartRateRecord(end.minusSeconds(60), utc, end, utc, listOf(HeartRateRecord.Sample(end.minusSeconds(30), 64)), Metadata.manualEntry()),
            ))
        }

        // The sync reads Health Connect and publishes; its Result is checked before the broker is
        // read.
        val result = runBlocking { HealthConnectManager(context).sync() }

        assertTrue(result.toString(), result.isSuccess)
        val retained = retainedOnBroker()
        // Every topic is keyed by the slug of the device name, so the expected topics are built
        // from the same name.
        val slug = HomeAssistantUtils.slugify(session.getDeviceName())
        val stepsConfig = retained.getValue(HomeAssistantUtils.configTopic("steps_today", slug))
        // The discovery config must point Home Assistant at the exact state topic used below.
        assertTrue(stepsConfig, stepsConfig.contains("\"state_topic\":\"" + HomeAssistantUtils.stateTopic("life", "steps_today", slug) + "\""))
        assertEquals("2500", retained[HomeAssistantUtils.stateTopic("life", "steps_today", slug)])
        // The single heart-rate sample of 64 is retained as the decimal text "64.0".
        assertEquals("64.0", retained[HomeAssistantUtils.stateTopic("life", "heart_rate", slug)])
        // The attributes topic carries the time of the measurement alongside the value.
        assertTrue(retained[HomeAssistantUtils.attributesTopic("life", "heart_rate", slug)]!!.contains("\"measured_at\""))
    }

    @Test
    fun sensorsOfEarlierRunsStayInTheCacheAndArePublishedAgain() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        useBroker(session, HealthKind.HEALTH)
        HealthConnectStandIn().install().grantAll()
        // An empty set of kinds reads nothing, so only the daily totals below produce sensors.
        val nothing = runBlocking { HealthDataReader(context).readHealthData(emptySet(), Instant.now().minusSeconds(60), Instant.now()) }
        val publisher = HealthSensorPublisher(context)

        // The first run knows only steps (4200); the second knows only distance (3100.0).
        runBlocking { publisher.buildHealthSensors(nothing, listOf(DailyTotals("2025-03-01", 4200L, null, null, null))) }
        val second = runBlocking { publisher.buildHealthSensors(nothing, listOf(DailyTotals("2025-03-01", null, 3100.0, null, null))) }

        // The second run publishes 2 sensors: its distance, plus steps taken from the cache the
        // first run stored.
        assertEquals(2, second.getOrThrow())
        // The cache is kept in the section's preferences under its prefix plus "sensor_cache".
        val cache = session.preferences.getString(HealthKind.HEALTH.prefix + "sensor_cache", null)!!
        assertTrue(cache, cache.contains("steps_today") && cache.contains("distance_today"))
        val slug = HomeAssistantUtils.slugify(session.getDeviceName())
        // The distance 3100.0 is retained as "3100", without a fractional part.
        assertEquals("3100", retainedOnBroker()[HomeAssistantUtils.stateTopic("life", "distance_today", slug)])
    }

    @Test
    fun renamingTheDeviceClearsTheTopicsOfTheOldName() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        useBroker(session, HealthKind.SCREEN_TIME)
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val usage = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        // Three minutes back, Maps is resumed, then paused 120 000 ms later: 2 minutes of use,
        // retained as "2".
        val start = System.currentTimeMillis() - 180_000L
        usage.addEvent(EventBuilder.buildEvent().setPackage("org.example.maps").setTimeStamp(start).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        usage.addEvent(EventBuilder.buildEvent().setPackage("org.example.maps").setTimeStamp(start + 120_000L).setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build())
        // The device name comes from the "phone_name" preference; the first sync publishes under
        // "Kitchen".
        session.preferences.edit().putString("phone_name", "Kitchen").commit()
        runBlocking { ScreenTimeRepository(context).sync() }
        val oldSlug = HomeAssistantUtils.slugify("Kitchen")

        // Renaming and syncing again must clear the topics published under the old slug.
        session.preferences.edit().putString("phone_name", "Hallway").commit()
        val result = runBlocking { ScreenTimeRepository(context).sync() }

        assertTrue(result.toString(), result.isSuccess)
        // Empty payloads are dropped, so a topic counts only while it still holds a value.
        val retained = retainedOnBroker().filterValues { it.isNotEmpty() }
        val newSlug = HomeAssistantUtils.slugify("Hallway")
        assertEquals("2", retained[HomeAssistantUtils.stateTopic("life", "screen_time_today", newSlug)])
        assertFalse(retained.keys.toString(), retained.containsKey(HomeAssistantUtils.stateTopic("life", "screen_time_today", oldSlug)))
        assertFalse(retained.keys.toString(), retained.containsKey(HomeAssistantUtils.configTopic("screen_time_today", oldSlug)))
    }

    @Test
    fun screenTimeSensorsArePublishedWithDiscovery() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        // Same setup as useBroker, written out for the screen time section.
        val mqtt = MqttBrokerConfig("127.0.0.1", brokerPort, false, null, null)
        session.saveBrokerConfig("mqtt_", mqtt)
        session.saveSourceState(HealthKind.SCREEN_TIME, SourceState(true, true, mqtt, "life"))

        // One app used for one hour on the current day.
        val usage = ScreenTimeData(LocalDate.now(), 3_600_000L, listOf(AppUsageRecord("org.example.maps", "Maps", 3_600_000L)), null)
        val result = runBlocking { HealthSensorPublisher(context).buildScreenTimeSensors(listOf(usage)) }

        assertTrue(result.toString(), result.isSuccess)
        // A separate subscriber that keeps every topic name in order, rather than a map of
        // payloads.
        val subscriber = MqttClient.builder().useMqttVersion3().identifier("test-subscriber").serverHost("127.0.0.1").serverPort(brokerPort).buildBlocking()
        subscriber.connect()
        subscriber.publishes(MqttGlobalPublishFilter.ALL).use { publishes ->
            subscriber.subscribeWith().topicFilter("#").send()
            val topics = generateSequence { publishes.receive(2, TimeUnit.SECONDS).orElse(null) }.map { it.topic.toString() }.toList()
            // Discovery configs go under homeassistant/sensor/ and end in /config; states go under
            // the "life" base and end in /state.
            assertTrue(topics.toString(), topics.any { it.startsWith("homeassistant/sensor/") && it.endsWith("/config") })
            assertTrue(topics.toString(), topics.any { it.startsWith("life/") && it.endsWith("/state") })
        }
        subscriber.disconnect()
    }

    @Test
    fun connectionFailuresGiveTheirReason() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        val usage = listOf(ScreenTimeData(LocalDate.now(), 60_000L, listOf(AppUsageRecord("org.example.maps", "Maps", 60_000L)), null))
        // Stores the given broker as both shared and section config, then publishes once; the
        // Result carries the connection error on failure.
        fun publishTo(broker: MqttBrokerConfig): Result<Int> {
            session.saveBrokerConfig("mqtt_", broker)
            session.saveSourceState(HealthKind.SCREEN_TIME, SourceState(true, true, broker, "life"))
            return runBlocking { HealthSensorPublisher(context).buildScreenTimeSensors(usage) }
        }

        // The port is freed right after it is picked and nothing listens on it, so the connection
        // is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = publishTo(MqttBrokerConfig("127.0.0.1", closedPort, false, null, null))
        // exceptionOrNull()!! makes the test fail outright if the publish succeeded.
        assertEquals(ConnectionProblem.REFUSED, ExceptionUtils.classifyConnectionError(refused.exceptionOrNull()!!))

        val securedPort = ServerSocket(0).use { it.localPort }
        // moquette's password file holds the SHA-256 of the password as lowercase hex, written as
        // "user:hash".
        val hash = MessageDigest.getInstance("SHA-256").digest("right".toByteArray()).joinToString("") { "%02x".format(it) }
        // The file is removed when the JVM exits.
        val passwords = File.createTempFile("mqtt", ".passwd").apply { writeText("user:$hash\n"); deleteOnExit() }
        val secured = Server().apply {
            startServer(Properties().apply {
                setProperty("host", "127.0.0.1")
                setProperty("port", securedPort.toString())
                // Anonymous clients are turned away, so only a correct user and password can
                // connect.
                setProperty("allow_anonymous", "false")
                setProperty("password_file", passwords.absolutePath)
                setProperty("persistence_enabled", "false")
            })
        }
        try {
            // The right user with a wrong password must be classified as a refused login, not as a
            // refused connection.
            val denied = publishTo(MqttBrokerConfig("127.0.0.1", securedPort, false, "user", "wrong"))
            assertEquals(ConnectionProblem.LOGIN_REFUSED, ExceptionUtils.classifyConnectionError(denied.exceptionOrNull()!!))
        } finally {
            // This extra broker is stopped here; tearDown stops only the per-test one.
            secured.stopServer()
        }
    }
}
