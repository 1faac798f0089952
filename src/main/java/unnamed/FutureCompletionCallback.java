/*
 * Takes a (value, error) completion pair and forwards it, together with a target
 * CompletableFuture, to one static helper chosen by kind.
 */
package unnamed;

import com.hivemq.client.internal.mqtt.MqttAsyncClient;
import com.hivemq.client.internal.mqtt.mqtt3.Mqtt3AsyncClientView;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAck;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5PublishResult;
import com.hivemq.client.mqtt.mqtt5.message.subscribe.suback.Mqtt5SubAck;
import com.hivemq.client.mqtt.mqtt5.message.unsubscribe.unsuback.Mqtt5UnsubAck;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public final class FutureCompletionCallback implements BiConsumer {
    /**
     * Kinds 0 to 4 route to Mqtt3AsyncClientView helpers and 5 to MqttAsyncClient.a; every other
     * value, negatives included, goes to MqttAsyncClient.b.
     */
    public final byte kind;
    public final CompletableFuture future;

    public FutureCompletionCallback(CompletableFuture future, byte kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void accept(Object value, Object error) {
        byte kindByte = kind;
        CompletableFuture target = future;

        // value is cast to the result type that each branch expects, so pairing a kind with
        // another result type throws ClassCastException, while a null value passes any cast.
        if (kindByte == 0) {
            Mqtt3AsyncClientView.e(target, (Mqtt5SubAck) value, (Throwable) error);
        } else if (kindByte == 1) {
            Mqtt3AsyncClientView.d(target, (Mqtt5ConnAck) value, (Throwable) error);
        } else if (kindByte == 2) {
            Mqtt3AsyncClientView.f(target, (Mqtt5PublishResult) value, (Throwable) error);
        } else if (kindByte == 3) {
            Mqtt3AsyncClientView.c(target, (Mqtt5UnsubAck) value, (Throwable) error);
        } else if (kindByte == 4) {
            Mqtt3AsyncClientView.b(target, (Void) value, (Throwable) error);
        } else if (kindByte == 5) {
            MqttAsyncClient.a(target, (Mqtt5SubAck) value, (Throwable) error);
        } else {
            MqttAsyncClient.b(target, (Mqtt5UnsubAck) value, (Throwable) error);
        }
    }
}
