/*
 * A stateless LoadState singleton whose equals accepts any MqttHostMissing and whose fixed hash
 * code agrees with that equality.
 */
package unnamed;

/**
 * MQTT is on but no broker host is set.
 */
public final class MqttHostMissing implements LoadState {
    public static final MqttHostMissing INSTANCE = new MqttHostMissing();

    private MqttHostMissing() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof MqttHostMissing;
    }

    @Override
    public final int hashCode() {
        return 1705669818;
    }

    @Override
    public final String toString() {
        return "MqttHostMissing";
    }
}
