/*
 * Checks that MqttConfig survives encoding and decoding through its generated serializer with
 * Json.Default, that a set health topic appears under its snake_case key, and that no screen-time
 * topic key is written.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class ConfigSerializationTest {
    @Test
    public void mqttConfigRoundTripsThroughItsSerializer() {
        MqttConfig config = new MqttConfig(new BrokerConfig("broker.local", 8883, true, "user", "secret"),
                true, false, "life/health", null, null, null, null, null);

        String json = Json.Default.encodeToString(MqttConfig.Companion.serializer(), config);

        assertTrue(json, json.contains("\"health_base_topic\":\"life/health\""));
        assertFalse(json, json.contains("screen_time_base_topic"));
        assertEquals(config, Json.Default.decodeFromString(MqttConfig.Companion.serializer(), json));
    }
}
