/*
 * Builds each outgoing MQTT kind's preference keys from its prefix. For example, HEALTH's status
 * key is "mqtt_health_" followed by "status".
 */
package unnamed;

/**
 * The two kinds of data that go out over MQTT. prefix starts every preference key that belongs to
 * one kind (its sensor cache, its published device slug, its last MQTT status).
 */
public enum HealthKind {
    HEALTH("mqtt_health_"),
    SCREEN_TIME("mqtt_screen_time_");

    public final String prefix;

    HealthKind(String prefix) {
        this.prefix = prefix;
    }

    // Key of the status line of the last MQTT publish of this kind.
    public final String getStatusKey() {
        return this.prefix.concat("status");
    }
}
