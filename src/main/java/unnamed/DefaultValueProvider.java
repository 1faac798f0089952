/*
 * Builds a kotlinx.serialization serializer, chosen by kind. The choices are an object serializer
 * for the WhenToSend route, string-to-string map serializers and string list serializers. Each
 * call builds a new instance.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDRoute$WhenToSend;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazily created values, one kind per use.
 */
public final class DefaultValueProvider implements Function0 {
    public final byte kind;

    public DefaultValueProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The first argument is the serial name written for this object. The empty
                // annotation array attaches no serial annotations.
                return new ObjectSerializer("com.sampleuser.lifedashboard.ui.ld.LDRoute.WhenToSend", LDRoute$WhenToSend.INSTANCE, new Annotation[0]);
            case 19:
                // MqttSensor.attributes
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 22:
                // OptionsConfig.enabledDataTypes
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 23:
                // OptionsConfig.seriesResolutions
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            // Every kind without its own case reaches this branch, not only 24, and gets a string
            // list serializer.
            default:
                // Kind 24: OptionsConfig.receiveTypes
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }
}
