/*
 * Adapts a blocking MQTT 3 client view into a Function whose kind byte selects the call made on
 * each request.
 */
package unnamed;

import com.hivemq.client.internal.mqtt.message.connect.mqtt3.Mqtt3ConnectView;
import com.hivemq.client.internal.mqtt.message.subscribe.mqtt3.Mqtt3SubscribeView;
import com.hivemq.client.internal.mqtt.mqtt3.Mqtt3BlockingClientView;

import java.util.function.Function;

public final class Mqtt3BlockingCallFunction implements Function {
    public final byte kind;
    public final Mqtt3BlockingClientView view;

    public Mqtt3BlockingCallFunction(Mqtt3BlockingClientView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object apply(Object request) {
        // Kind 0 connects; any other value subscribes, and a request of the wrong view type fails
        // with ClassCastException.
        if (this.kind != 0) {
            return this.view.subscribe((Mqtt3SubscribeView) request);
        }
        return this.view.connect((Mqtt3ConnectView) request);
    }
}
