/*
 * Checks what MqttSession does with secrets in SecureStore's encrypted preferences file. Legacy
 * secrets in the plain file must be moved there once, and a later restart must keep newer values.
 * Removing a destination must drop its secret and headers keys. A restart is played by clearing
 * SecureStore's static result and building a new MqttSession.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.DestinationEntry;
import unnamed.LogCategory;
import unnamed.MigrationStatus;
import unnamed.MqttBrokerConfig;
import unnamed.SecureStore;

@RunWith(RobolectricTestRunner.class)
public class SecureSettingsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        context = RuntimeEnvironment.getApplication();
        // Cleared both before and after each test, so no opened store from another test leaks in
        // or out.
        forgetOpenedStore();
    }

    @After
    public void tearDown() throws Exception {
        forgetOpenedStore();
    }

    // SecureStore keeps its result for the life of the process; a restart starts without it.
    private static void forgetOpenedStore() throws Exception {
        // Setting the static field to null makes the next MqttSession open the store again, as
        // after a process restart.
        Field result = SecureStore.class.getDeclaredField("result");
        result.setAccessible(true);
        result.set(null, null);
    }

    @Test
    public void legacySecretsMigrateOnceAndSurviveARestart() throws Exception {
        SharedPreferences plain = context.getSharedPreferences("life_dashboard_prefs", 0);
        // The legacy layout: the password sits in clear in the plain preferences file next to the
        // host.
        plain.edit().putString("mqtt_host", "127.0.0.1").putString("mqtt_password", "legacy-pw").commit();

        // Building the session is enough to run the migration; nothing else is called before the
        // checks.
        MqttSession first = new MqttSession(context);

        SharedPreferences encrypted = context.getSharedPreferences(SecureStore.FILE, 0);
        assertEquals(MigrationStatus.READY, first.sessionState.availability);
        // The marker in the encrypted file records that this migration has run.
        assertTrue(encrypted.getBoolean("__migrated_v1", false));
        assertFalse(plain.contains("mqtt_password"));
        // The stored value must differ from the plain password, so it is not kept in clear in the
        // encrypted file either.
        assertNotEquals("legacy-pw", encrypted.getString("mqtt_password", null));
        // Loading through the "mqtt_" prefix gives back the plain password.
        assertEquals("legacy-pw", first.loadBrokerConfig("mqtt_").password);

        // A secret saved after the migration must not be wiped by a second migration.
        first.saveBrokerConfig("mqtt_", new MqttBrokerConfig("127.0.0.1", 1883, false, "user", "new-pw"));
        forgetOpenedStore();

        MqttSession restarted = new MqttSession(context);
        assertEquals(MigrationStatus.READY, restarted.sessionState.availability);
        MqttBrokerConfig broker = restarted.loadBrokerConfig("mqtt_");
        // The password saved after the migration must survive the restart unchanged.
        assertEquals("new-pw", broker.password);
        assertEquals("user", broker.username);
    }

    @Test
    public void removingADestinationDropsItAndItsSecrets() {
        DestinationEntry kept = new DestinationEntry("a", "https://hooks.example/a", "default", "secret-a", Map.of());
        DestinationEntry removed = new DestinationEntry("b", "https://hooks.example/b", "default", "secret-b", Map.of("X-Key", "k"));
        MqttSession session = new MqttSession(context);
        assertTrue(session.saveDestinations(LogCategory.HEALTH_CONNECT, List.of(kept, removed)));

        // Saving a shorter list replaces the whole list for that category.
        assertTrue(session.saveDestinations(LogCategory.HEALTH_CONNECT, List.of(kept)));

        // A new session reads the list from storage.
        List<?> left = new MqttSession(context).getDestinations(LogCategory.HEALTH_CONNECT);
        assertEquals(1, left.size());
        assertEquals("a", ((DestinationEntry) left.get(0)).id);
        assertEquals("secret-a", ((DestinationEntry) left.get(0)).secret);
        SharedPreferences encrypted = context.getSharedPreferences(SecureStore.FILE, 0);
        // Secrets and headers are stored under keys ending in the destination's id, so both keys
        // for "b" must be gone.
        assertFalse(encrypted.contains("destination_secret_b"));
        assertFalse(encrypted.contains("destination_headers_b"));
    }
}
