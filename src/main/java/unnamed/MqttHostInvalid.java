/*
 * A stateless LoadState singleton whose equals matches any instance of the class, and whose
 * constant hash code stays consistent with that.
 */
package unnamed;

/**
 * The MQTT broker host is not a valid host.
 */
public final class MqttHostInvalid implements LoadState {
    public static final MqttHostInvalid INSTANCE = new MqttHostInvalid();

    private MqttHostInvalid() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof MqttHostInvalid;
    }

    @Override
    public final int hashCode() {
        return -1698962101;
    }

    @Override
    public final String toString() {
        return "MqttHostInvalid";
    }
}
