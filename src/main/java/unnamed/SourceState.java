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
        brokerConfig.getClass();
        baseTopic.getClass();
        this.enabled = enabled;
        this.useGlobalBroker = useGlobalBroker;
        this.brokerConfig = brokerConfig;
        this.baseTopic = baseTopic;
    }
}
