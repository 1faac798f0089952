/*
 * Supplies, on request, the serializer for one collection-valued field, chosen by kind. The
 * choices are lists of strings, string-to-string maps, lists of destination configs and lists of
 * app entries. Each call builds a new instance from kotlinx.serialization's collection
 * serializers.
 */
package unnamed;

import com.calvatec.lifedashboard.DestinationConfig;
import com.calvatec.lifedashboard.ScreenTimeDemo$App;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy child serializers of the data classes, one kind per list or map field.
 */
public final class SerializerFactory implements Function0 {
    public final byte kind;

    public SerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 12:
                // SectionConfig.webhookUrls
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 13:
                // SectionConfig.headers
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 14:
                // SectionConfig.urlsWithoutHeaders
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 15:
                // SectionConfig.destinations
                return new ArrayListSerializer(DestinationConfig.$serializer.INSTANCE);
            // Any kind outside 12 to 15 lands here, so an unexpected kind yields the app list
            // serializer instead of failing.
            default:
                // Kind 7: ScreenTimeDemo.Day.apps
                return new ArrayListSerializer(ScreenTimeDemo$App.$serializer.INSTANCE);
        }
    }
}
