/*
 * Checks how PreferenceSettingsStore.tryEnableIntegration stores a section's MQTT settings. When a
 * source brings its own broker, that broker is kept as the source's config, while the shared
 * broker saved under the "mqtt_" prefix stays as it was. When the section's stored secrets can't
 * be read, the whole change is refused. Before each test, setUp installs AndroidKeyStoreStandIn
 * and clears SecureStore's process-wide field, so every test opens the stores from scratch.
 */
package unnamed

import com.calvatec.lifedashboard.MqttSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MqttDestinationTest {
    /**
     * A getter rather than a stored value, so each use asks Robolectric for the application of the
     * running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Installed before the SecureStore field is cleared, so anything that opens the store
        // afterwards finds it ready.
        AndroidKeyStoreStandIn.install()
        // SecureStore keeps what it opened for the life of the process; each test is a new start.
        SecureStore::class.java.getDeclaredField("result").apply { isAccessible = true }.set(null, null)
    }

    /** Without a broker the shared one stays as stored; only the source changes. */
    @Test
    fun savingWithoutBrokerKeepsTheSharedOne() {
        val session = MqttSession(context)
        session.saveBrokerConfig("mqtt_", MqttBrokerConfig("127.0.0.1", 1883, false, null, null))
        val own = MqttBrokerConfig("127.0.0.2", 8883, true, null, null)

        assertTrue(PreferenceSettingsStore(context, session).tryEnableIntegration(HealthKind.HEALTH, SourceState(true, false, own, "t"), null))

        // A fresh MqttSession and store rebuild the state only from what was persisted, so
        // in-memory leftovers from the save can't make the assertions pass.
        val mqtt = PreferenceSettingsStore(context, MqttSession(context)).buildHealthConnectState().mqttConfig
        assertEquals("127.0.0.1", mqtt.broker.host)
        assertEquals(own, mqtt.source.brokerConfig)
        // The port text comes from the source's broker (8883), not from the shared one (1883).
        assertEquals("8883", mqtt.portText)
    }

    /** A section whose stored secrets can't be read takes no MQTT change. */
    @Test
    fun unreadableSecretsRefuseTheSave() {
        val session = MqttSession(context)
        // commit() writes synchronously, so the value that is not ciphertext is already stored
        // under the section's secret key when the store reads it.
        context.getSharedPreferences(SecureStore.FILE, 0).edit().putString("health_webhook_secret", "not-ciphertext").commit()

        assertFalse(PreferenceSettingsStore(context, session).tryEnableIntegration(HealthKind.HEALTH, SourceState(true, true, MqttBrokerConfig("", 1883, false, null, null), "t"), null))
        // Read back through a new session: the refused save left the section disabled.
        assertFalse(MqttSession(context).getSourceState(HealthKind.HEALTH).enabled)
    }
}
