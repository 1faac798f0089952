/*
 * Wraps one builder object as a Function that passes its argument to a single setter on that
 * builder and returns the setter's result, so a builder call can go where a Function is expected.
 * The kind byte picks both the builder type and the setter: topic, topic filter, user properties
 * or interceptors, across the Mqtt3 publish and subscription views, auth, advanced client config,
 * disconnect and the four publish acknowledgement stages.
 */
package unnamed;

import com.hivemq.client.internal.mqtt.advanced.MqttClientAdvancedConfigBuilder;
import com.hivemq.client.internal.mqtt.advanced.interceptor.MqttClientInterceptors;
import com.hivemq.client.internal.mqtt.datatypes.MqttTopicFilterImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttTopicImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.message.auth.MqttAuthBuilder;
import com.hivemq.client.internal.mqtt.message.disconnect.MqttDisconnectBuilder;
import com.hivemq.client.internal.mqtt.message.publish.mqtt3.Mqtt3PublishViewBuilder;
import com.hivemq.client.internal.mqtt.message.publish.puback.MqttPubAckBuilder;
import com.hivemq.client.internal.mqtt.message.publish.pubcomp.MqttPubCompBuilder;
import com.hivemq.client.internal.mqtt.message.publish.pubrec.MqttPubRecBuilder;
import com.hivemq.client.internal.mqtt.message.publish.pubrel.MqttPubRelBuilder;
import com.hivemq.client.internal.mqtt.message.subscribe.MqttSubscriptionBuilder;
import com.hivemq.client.internal.mqtt.message.subscribe.mqtt3.Mqtt3SubscriptionViewBuilder;

import java.util.function.Function;

public final class BuilderFunction implements Function {
    /**
     * Codes 0 to 8 each pick one builder and setter; any other value takes the
     * subscription-builder branch.
     */
    public final byte kind;

    public final Object builder;

    /**
     * The builder must be of the type the kind expects, or apply fails with a ClassCastException
     * when it casts.
     */
    public BuilderFunction(Object obj, byte b) {
        this.kind = b;
        this.builder = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object object) {
        // The argument is cast too, so it must be the setter's parameter type; for example kind 2
        // expects MqttUserPropertiesImpl and calls MqttAuthBuilder.userProperties.
        switch (kind) {
            case 0:
                return ((Mqtt3PublishViewBuilder) this.builder).topic((MqttTopicImpl) object);
            case 1:
                return ((Mqtt3SubscriptionViewBuilder) this.builder).topicFilter((MqttTopicFilterImpl) object);
            case 2:
                return ((MqttAuthBuilder) this.builder).userProperties((MqttUserPropertiesImpl) object);
            case 3:
                return ((MqttClientAdvancedConfigBuilder) this.builder).interceptors((MqttClientInterceptors) object);
            case 4:
                return ((MqttDisconnectBuilder) this.builder).userProperties((MqttUserPropertiesImpl) object);
            case 5:
                return ((MqttPubAckBuilder) this.builder).userProperties((MqttUserPropertiesImpl) object);
            case 6:
                return ((MqttPubCompBuilder) this.builder).userProperties((MqttUserPropertiesImpl) object);
            case 7:
                return ((MqttPubRecBuilder) this.builder).userProperties((MqttUserPropertiesImpl) object);
            case 8:
                return ((MqttPubRelBuilder) this.builder).userProperties((MqttUserPropertiesImpl) object);
            default:
                return ((MqttSubscriptionBuilder) this.builder).topicFilter((MqttTopicFilterImpl) object);
        }
    }
}
