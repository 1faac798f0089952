package unnamed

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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MqttPublishTest {
    private val brokerPort = ServerSocket(0).use { it.localPort }
    private val broker = Server().apply {
        startServer(Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", brokerPort.toString())
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
        })
    }

    @After
    fun tearDown() = broker.stopServer()

    @Test
    fun screenTimeSensorsArePublishedWithDiscovery() {
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        val session = MqttSession(context)
        val mqtt = MqttBrokerConfig("127.0.0.1", brokerPort, false, null, null)
        session.saveBrokerConfig("mqtt_", mqtt)
        session.saveSourceState(HealthKind.SCREEN_TIME, SourceState(true, true, mqtt, "life"))

        val usage = ScreenTimeData(LocalDate.now(), 3_600_000L, listOf(AppUsageRecord("org.example.maps", "Maps", 3_600_000L)), null)
        val result = runBlocking { HealthSensorPublisher(context).buildScreenTimeSensors(listOf(usage)) }

        assertTrue(result.toString(), result.isSuccess)
        val subscriber = MqttClient.builder().useMqttVersion3().identifier("test-subscriber").serverHost("127.0.0.1").serverPort(brokerPort).buildBlocking()
        subscriber.connect()
        subscriber.publishes(MqttGlobalPublishFilter.ALL).use { publishes ->
            subscriber.subscribeWith().topicFilter("#").send()
            val topics = generateSequence { publishes.receive(2, TimeUnit.SECONDS).orElse(null) }.map { it.topic.toString() }.toList()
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
        fun publishTo(broker: MqttBrokerConfig): Result<Int> {
            session.saveBrokerConfig("mqtt_", broker)
            session.saveSourceState(HealthKind.SCREEN_TIME, SourceState(true, true, broker, "life"))
            return runBlocking { HealthSensorPublisher(context).buildScreenTimeSensors(usage) }
        }

        val closedPort = ServerSocket(0).use { it.localPort }
        val refused = publishTo(MqttBrokerConfig("127.0.0.1", closedPort, false, null, null))
        assertEquals(ConnectionProblem.REFUSED, ExceptionUtils.classifyConnectionError(refused.exceptionOrNull()!!))

        val securedPort = ServerSocket(0).use { it.localPort }
        val hash = MessageDigest.getInstance("SHA-256").digest("right".toByteArray()).joinToString("") { "%02x".format(it) }
        val passwords = File.createTempFile("mqtt", ".passwd").apply { writeText("user:$hash\n"); deleteOnExit() }
        val secured = Server().apply {
            startServer(Properties().apply {
                setProperty("host", "127.0.0.1")
                setProperty("port", securedPort.toString())
                setProperty("allow_anonymous", "false")
                setProperty("password_file", passwords.absolutePath)
                setProperty("persistence_enabled", "false")
            })
        }
        try {
            val denied = publishTo(MqttBrokerConfig("127.0.0.1", securedPort, false, "user", "wrong"))
            assertEquals(ConnectionProblem.LOGIN_REFUSED, ExceptionUtils.classifyConnectionError(denied.exceptionOrNull()!!))
        } finally {
            secured.stopServer()
        }
    }
}
