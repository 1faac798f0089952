/*
 * Serializes boolean arrays through the shared array serializer base. It reports an array's length
 * as its collection size, and it decodes each element into a growable builder buffer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BooleanArraySerializer extends ArraySerializer {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(Serializers.BOOLEAN);

    public BooleanArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public int collectionSize(Object obj) {
        boolean[] values = (boolean[]) obj;
        values.getClass();
        return values.length;
    }

    @Override
    public void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        BooleanArrayBuilder booleanArrayBuilder = (BooleanArrayBuilder) obj;
        booleanArrayBuilder.getClass();
        boolean value = compositeDecoder.decodeBooleanElement(descriptor, i);
        // The buffer is grown first when needed, so the write at position cannot run past its end;
        // position then counts the elements decoded so far.
        ArrayBuilder.ensureCapacity(booleanArrayBuilder);
        booleanArrayBuilder.buffer[booleanArrayBuilder.position] = value;
        booleanArrayBuilder.position++;
    }
}
