/*
 * Load state for a broker port outside the allowed range. Every instance compares equal and hashes
 * to one fixed value, so the shared INSTANCE is the only one that is needed and identity checks
 * against it are enough.
 */
package unnamed;

/**
 * The MQTT broker port is outside 1 to 65535.
 */
public final class MqttPortInvalid implements LoadState {
    public static final MqttPortInvalid INSTANCE = new MqttPortInvalid();

    private MqttPortInvalid() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof MqttPortInvalid;
    }

    @Override
    public final int hashCode() {
        return -1382216622;
    }

    @Override
    public final String toString() {
        return "MqttPortInvalid";
    }
}
