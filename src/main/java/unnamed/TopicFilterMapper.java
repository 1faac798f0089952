/*
 * Function adapter over an MQTT 3 unsubscribe builder: it applies each incoming topic filter to
 * the builder and returns whatever that builder call returns.
 */
package unnamed;

import com.hivemq.client.internal.mqtt.datatypes.MqttTopicFilterImpl;
import com.hivemq.client.internal.mqtt.message.unsubscribe.mqtt3.Mqtt3UnsubscribeViewBuilder;

import java.util.function.Function;

public final class TopicFilterMapper implements Function {
    // Selects whether the filter replaces or is added to the builder's filters.
    public final byte kind;
    public final Mqtt3UnsubscribeViewBuilder builder;

    public TopicFilterMapper(Mqtt3UnsubscribeViewBuilder mqtt3UnsubscribeViewBuilder, byte b) {
        this.kind = b;
        this.builder = mqtt3UnsubscribeViewBuilder;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 calls topicFilter and every other kind calls addTopicFilter. Any input
                // that is not an MqttTopicFilterImpl fails the cast.
                return this.builder.topicFilter((MqttTopicFilterImpl) obj);
            default:
                return this.builder.addTopicFilter((MqttTopicFilterImpl) obj);
        }
    }
}
