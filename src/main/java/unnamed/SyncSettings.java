/*
 * Immutable MQTT settings for one publish: the enabled flag, the broker endpoint with TLS and
 * credentials, and the base topic. The constructor rejects a null host or baseTopic, because
 * getClass on null throws NullPointerException. username and password are not checked.
 */
package unnamed;

/**
 * The MQTT settings one publish runs with: whether the kind is sent over MQTT, the broker it uses
 * (the shared one or its own) and the base topic of its state and attribute topics.
 */
public final class SyncSettings {
    public final boolean enabled;
    public final String host;
    public final int port;
    public final boolean useTls;
    public final String username;
    public final String password;
    public final String baseTopic;

    public SyncSettings(boolean enabled, String host, int port, boolean useTls, String username, String password, String baseTopic) {
        host.getClass();
        baseTopic.getClass();
        this.enabled = enabled;
        this.host = host;
        this.port = port;
        this.useTls = useTls;
        this.username = username;
        this.password = password;
        this.baseTopic = baseTopic;
    }
}
