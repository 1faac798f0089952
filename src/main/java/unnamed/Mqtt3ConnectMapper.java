/*
 * Function that hands its argument to one setter of an MQTT 3 connect view builder, picked by the
 * type byte fixed at construction. 0 sets the will publish, 1 the simple authentication, and any
 * other value the connect restrictions. The argument is cast to the type that setter takes, so a
 * mismatched object throws ClassCastException, and whatever the builder returns is passed back.
 */
package unnamed;

import com.hivemq.client.internal.mqtt.message.auth.mqtt3.Mqtt3SimpleAuthView;
import com.hivemq.client.internal.mqtt.message.connect.MqttConnectRestrictions;
import com.hivemq.client.internal.mqtt.message.connect.mqtt3.Mqtt3ConnectViewBuilder;
import com.hivemq.client.internal.mqtt.message.publish.mqtt3.Mqtt3PublishView;

import java.util.function.Function;

public final class Mqtt3ConnectMapper implements Function {
    public final Mqtt3ConnectViewBuilder builder;
    public final byte type;

    public Mqtt3ConnectMapper(Mqtt3ConnectViewBuilder mqtt3ConnectViewBuilder, byte b) {
        this.type = b;
        this.builder = mqtt3ConnectViewBuilder;
    }

    @Override
    public final Object apply(Object obj) {
        byte kind = this.type;
        Mqtt3ConnectViewBuilder mqtt3ConnectViewBuilder = this.builder;
        switch (kind) {
            case 0:
                return mqtt3ConnectViewBuilder.willPublish((Mqtt3PublishView) obj);
            case 1:
                return mqtt3ConnectViewBuilder.simpleAuth((Mqtt3SimpleAuthView) obj);
            default:
                return mqtt3ConnectViewBuilder.restrictions((MqttConnectRestrictions) obj);
        }
    }
}
