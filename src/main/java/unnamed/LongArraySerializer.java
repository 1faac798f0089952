/*
 * Serializes LongArray2 values element by element using a shared instance built on the long
 * descriptor. Reading runs through writeElement, which decodes one long per index and appends it
 * to a LongArrayBuilder that newBuilder starts with ten slots; writing runs through writeContent,
 * which encodes the first n values in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LongArraySerializer extends ArraySerializer {

    public final static LongArraySerializer instance;

    public LongArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public int collectionSize(Object object) {
        return ((LongArray2) object).values.length;
    }

    @Override
    public void writeElement(Encoder2 composite, int index, Object o) {
        final LongArrayBuilder longArrayBuilder = (LongArrayBuilder) o;

        long decodeLongElement = composite.decodeInlineElement(this.descriptor, index).decodeLong();
        // Capacity is ensured before the store, so the position read next is meant to be a valid
        // index into the array.
        ArrayBuilder.ensureCapacity(longArrayBuilder);
        long[] data = longArrayBuilder.array;
        int n = longArrayBuilder.position;
        // The element goes to the old position: with position 3 the long lands in data[3] and
        // position becomes 4.
        longArrayBuilder.position = n + 1;
        data[n] = decodeLongElement;
    }

    @Override
    public ArrayBuilder newBuilder() {
        final LongArrayBuilder longArrayBuilder = new LongArrayBuilder();
        longArrayBuilder.array = new long[10];
        longArrayBuilder.position = 0;
        return longArrayBuilder;
    }

    @Override
    public void writeContent(Decoder2 encoder, Object o, int n) {
        final long[] values = ((LongArray2) o).values;
        // n comes from the caller; values past index n - 1 are not encoded.
        for (int i = 0; i < n; ++i) {
            encoder.encodeInlineElement(this.descriptor, i).encodeLong(values[i]);
        }
    }

    static {
        instance = new LongArraySerializer(LongSerialDescriptor.INSTANCE);
    }
}
