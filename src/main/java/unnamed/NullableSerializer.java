/*
 * Wraps a KSerializer so it also handles null. serialize writes a null marker for null and
 * delegates otherwise. deserialize checks the not-null mark before delegating and returns null
 * when the mark is absent. The descriptor is the inner descriptor marked as nullable.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.SerialDescriptorForNullable;

public final class NullableSerializer implements KSerializer
{
    public final KSerializer serializer;
    public final SerialDescriptorForNullable descriptor;
    
    public NullableSerializer(final KSerializer serializer) {
        this.serializer = serializer;
        this.descriptor = new SerialDescriptorForNullable(serializer.getDescriptor());
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        Object s;
        // decodeNotNullMark is read first so the decoder deals with the null marker before any
        // value.
        if (decoder.decodeNotNullMark()) {
            s = decoder.decodeSerializableValue((KSerializer)this.serializer);
        }
        else {
            s = null;
        }
        return s;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Equal only to another instance of exactly this class that wraps an equal serializer;
        // hashCode uses the same inner serializer, so the two stay consistent.
        if (o != null && NullableSerializer.class == o.getClass()) {
            if (!Intrinsics.areEqual(this.serializer, ((NullableSerializer)o).serializer)) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
    
    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        if (o != null) {
            encoder.encodeSerializableValue((KSerializer)this.serializer, o);
        }
        else {
            encoder.encodeNull();
        }
    }
}
