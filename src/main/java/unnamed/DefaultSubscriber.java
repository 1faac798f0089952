/*
 * Final JsonCodec subclass that forwards its config and serializers module to super.
 */
package unnamed;

public final class DefaultSubscriber extends JsonCodec {
    public DefaultSubscriber(JsonCodecConfig config, JsonSerializersModule jsonSerializersModule) {
        super(config, jsonSerializersModule);
    }
}
