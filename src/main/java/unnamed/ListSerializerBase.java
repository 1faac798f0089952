/*
 * Base kotlinx.serialization serializer for list-like collections that applies one element
 * serializer at every index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public abstract class ListSerializerBase extends BaseCollectionSerializer {
    public final KSerializer elementSerializer;

    public ListSerializerBase(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public void readElement(ElementDecoder decoder, int i, Object builder) {
        // Element i is decoded with the element serializer and inserted at i; elements must arrive
        // in index order, since ArrayList.add(index, element) throws when index exceeds the
        // current size.
        insertElement(i, builder, decoder.decodeSerializableElement(this.getDescriptor(), i, (KSerializer)this.elementSerializer, null));
    }

    public void insertElement(int n, Object builder, Object object) {
        ArrayList mutList = (ArrayList) builder;
        mutList.getClass();
        mutList.add(n, object);
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        // The count from size is read first and exactly that many elements are taken from the
        // iterator, so the two must agree; every element is written at its position index.
        int n = this.size(object);
        SerialDescriptor serialDescriptor = this.getDescriptor();
        Decoder2 compositeEncoder = encoder.beginStructure(serialDescriptor);
        Iterator iterator = this.iterator(object);
        for (int i = 0; i < n; ++i) {
            compositeEncoder.encodeSerializableElement(this.getDescriptor(), i, (KSerializer)this.elementSerializer, iterator.next());
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
