/*
 * Declares a decoder that reads a structured value one element at a time, in the pattern of
 * kotlinx.serialization's CompositeDecoder. decodeElementIndex gives the next element to read. The
 * typed methods read the element at a given index of a descriptor, and endStructure closes the
 * structure. Some methods take an ArrayDescriptor in place of a SerialDescriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Encoder2 {

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    Decoder decodeInlineElement(ArrayDescriptor descriptor, int index);

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index);

    /**
     * previousValue passes along any value already held for this element. Unlike
     * decodeSerializableElement, this variant allows a null result.
     */
    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer deserializer, Object previousValue);

    byte decodeByteElement(ArrayDescriptor descriptor, int index);

    short decodeShortElement(ArrayDescriptor descriptor, int index);

    char decodeCharElement(ArrayDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor serialDescriptor, int index);

    long decodeLongElement(SerialDescriptor serialDescriptor, int index);

    float decodeFloatElement(ArrayDescriptor descriptor, int index);

    double decodeDoubleElement(SerialDescriptor serialDescriptor, int index);

    String decodeStringElement(SerialDescriptor serialDescriptor, int index);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer deserializer, Object previousValue);

    void endStructure(SerialDescriptor serialDescriptor);

    /**
     * Supplies the serializers module that lookups rely on during decoding.
     */
    JsonSerializersModule getSerializersModule();
}
