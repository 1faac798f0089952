/*
 * Builds a HiveMQ MQTT 3 asynchronous client from SyncSettings without connecting it. Each call
 * makes a new client identifier from a fresh random UUID. TLS settings are applied only when
 * settings.useTls is true. The socket connect timeout and the MQTT connect timeout are each 10
 * seconds.
 */
package unnamed;

import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttClientTransportConfigBuilder;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.Mqtt3ClientBuilder;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class MqttClientFactory {
    public static Mqtt3AsyncClient buildClient(SyncSettings settings) {
        // A random UUID string such as 123e4567-e89b-... keeps only its first 8 characters, giving
        // an identifier like lifedashboard-123e4567.
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        MqttClientTransportConfigBuilder.Nested<? extends Mqtt3ClientBuilder> nestedClientConfig = MqttClient.builder()
            .useMqttVersion3()
            .identifier(
                "lifedashboard-".concat(StringsKt.take(uuid, 8))
            )
            .transportConfig()
            .serverHost(settings.host)
            .serverPort(settings.port);
        // Without this branch the transport carries no SSL configuration.
        if (settings.useTls) {
            nestedClientConfig = nestedClientConfig.sslConfig(
                HealthSensorPublisher.handshakeConfig
            );
        }
        Mqtt3AsyncClient client = nestedClientConfig
            .socketConnectTimeout(
                10000L,
                TimeUnit.MILLISECONDS
            )
            .mqttConnectTimeout(
                10000L,
                TimeUnit.MILLISECONDS
            )
            .applyTransportConfig()
            .buildAsync();
        client.getClass();
        return client;
    }
}
