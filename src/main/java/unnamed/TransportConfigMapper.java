/*
 * Wraps one setter of a transport configuration builder as a Function: kind 0 applies a proxy
 * config, kind 1 an SSL config, and any other kind a WebSocket config. Each returns what the
 * builder setter returns.
 */
package unnamed;

import com.hivemq.client.internal.mqtt.MqttClientSslConfigImpl;
import com.hivemq.client.internal.mqtt.MqttClientTransportConfigImplBuilder;
import com.hivemq.client.internal.mqtt.MqttProxyConfigImpl;
import com.hivemq.client.internal.mqtt.MqttWebSocketConfigImpl;

import java.util.function.Function;

public final class TransportConfigMapper implements Function {
   public final byte kind;
   public final MqttClientTransportConfigImplBuilder builder;

   public TransportConfigMapper(MqttClientTransportConfigImplBuilder builder, byte kind) {
      this.kind = kind;
      this.builder = builder;
   }

   @Override
   public final Object apply(Object value) {
      byte kind = this.kind;
      MqttClientTransportConfigImplBuilder builder = this.builder;
      Object result;
      switch(kind) {
      case 0:
         result = builder.proxyConfig((MqttProxyConfigImpl)value);
         break;
      case 1:
         result = builder.sslConfig((MqttClientSslConfigImpl)value);
         break;
      // Catches every kind other than 0 and 1, so the value must be a WebSocket config for the
      // cast to succeed.
      default:
         result = builder.webSocketConfig((MqttWebSocketConfigImpl)value);
      }

      return result;
   }
}
