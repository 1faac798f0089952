/*
 * Checks that MqttSession keeps a destination's secret and headers so that a new MqttSession reads
 * them back, while the plain preferences file never holds the secret in clear. Each test starts
 * with SecureStore's static result cleared and AndroidKeyStoreStandIn installed, so the store is
 * opened anew.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.DestinationEntry;
import unnamed.LogCategory;
import unnamed.SecureStore;

@RunWith(RobolectricTestRunner.class)
public class MqttSessionTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // SecureStore keeps what it opened for the life of the process; each test is a new start.
        java.lang.reflect.Field result = unnamed.SecureStore.class.getDeclaredField("result");
        result.setAccessible(true);
        // The static field is set on the class itself, so the receiver is null.
        result.set(null, null);
        AndroidKeyStoreStandIn.install();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void destinationSecretsAreKeptEncryptedAndReadBack() {
        DestinationEntry hook = new DestinationEntry("d1", "https://hooks.example/h", "default", "s3cret", Map.of("X-Token", "abc"));
        // saveDestinations reports success as a boolean, which must be true before anything is
        // read back.
        assertTrue(new MqttSession(context).saveDestinations(LogCategory.HEALTH_CONNECT, List.of(hook)));

        // A new MqttSession reads from storage, so the values must have been written and not only
        // held in memory.
        List<?> read = new MqttSession(context).getDestinations(LogCategory.HEALTH_CONNECT);

        DestinationEntry back = (DestinationEntry) read.get(0);
        assertEquals("https://hooks.example/h", back.url);
        assertEquals("s3cret", back.secret);
        assertEquals(Map.of("X-Token", "abc"), back.headers);
        // Dumps every value of the plain preferences file as one string; the secret may not appear
        // anywhere in it.
        String plain = context.getSharedPreferences("life_dashboard_prefs", 0).getAll().toString();
        assertFalse(plain, plain.contains("s3cret"));
        // Destinations are kept per LogCategory, so what was saved for health leaves screen time
        // empty.
        assertTrue(new MqttSession(context).getDestinations(LogCategory.SCREEN_TIME).isEmpty());
    }
}
