/*
 * Supplies the serializer for one collection field of the deletion summary or of a destination
 * config, picked by kind. Every call builds a new serializer from string, record or outside-window
 * element serializers.
 */
package unnamed;

import com.calvatec.lifedashboard.DeletedRecord;
import com.calvatec.lifedashboard.OutsideWindow;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy child serializers of DeletionSummary (kinds 5 to 7) and DestinationConfig (kind 8); the
 * same kinds as in JsonTypeFactory.
 */
public final class SerializerInitializer implements Function0 {
    public final byte kind;

    public SerializerInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                // DeletionSummary.deleted
                return new ArrayListSerializer(DeletedRecord.$serializer.INSTANCE);
            case 6:
                // DeletionSummary.expiredTypes
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 7:
                // DeletionSummary.outsideWindow
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, OutsideWindow.$serializer.INSTANCE);
            // Kind 8, and any other value that is not 5, 6 or 7, gets a string-to-string map
            // serializer.
            default:
                // Kind 8: DestinationConfig.headers
                StringSerializer textSerializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(textSerializer, textSerializer);
        }
    }
}
