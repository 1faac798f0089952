/*
 * Holds one kind's stored MQTT settings as an immutable value. Updates go through the static copy,
 * which rebuilds an instance field by field under a bit mask.
 */
package unnamed;

/**
 * The MQTT settings of one kind as stored: whether it is sent, whether it uses the shared broker
 * or its own (brokerConfig), and its base topic.
 */
public final class SourceState {
    public final boolean enabled;
    public final boolean useGlobalBroker;
    public final MqttBrokerConfig brokerConfig;
    public final String baseTopic;

    public SourceState(boolean enabled, boolean useGlobalBroker, MqttBrokerConfig brokerConfig, String baseTopic) {
        // Calling getClass on null throws a NullPointerException, so brokerConfig and baseTopic
        // must be non-null. This also holds in copy whenever their keep bit is clear.
        brokerConfig.getClass();
        baseTopic.getClass();
        this.enabled = enabled;
        this.useGlobalBroker = useGlobalBroker;
        this.brokerConfig = brokerConfig;
        this.baseTopic = baseTopic;
    }

    /**
     * A copy as the compiled callers make it: bit 0 of keep keeps enabled, bit 1 useGlobalBroker,
     * bit 2 brokerConfig, bit 3 baseTopic.
     */
    public static SourceState copy(SourceState state, boolean enabled, boolean useGlobalBroker, MqttBrokerConfig brokerConfig, String baseTopic, int keep) {
        // For example, keep 5 (bits 0 and 2) keeps enabled and brokerConfig, and takes
        // useGlobalBroker and baseTopic from the arguments.
        return new SourceState((keep & 1) != 0 ? state.enabled : enabled, (keep & 2) != 0 ? state.useGlobalBroker : useGlobalBroker, (keep & 4) != 0 ? state.brokerConfig : brokerConfig, (keep & 8) != 0 ? state.baseTopic : baseTopic);
    }
}
