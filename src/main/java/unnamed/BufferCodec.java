/*
 * Declares what a codec over untyped buffers and GeneratedMessageLite messages must supply:
 * decoding a byte range with a SegmentCursor, encoding to an Output, and creating, comparing and
 * inspecting messages.
 */
package unnamed;

public interface BufferCodec {

    void release(Object buffer);

    boolean isAccepted(Object value);

    GeneratedMessageLite createSlot();

    void assign(Object target, Object metadata);

    int getPosition(GeneratedMessageLite message);

    void encode(Object buffer, Output output) throws EncodeException;

    boolean isSame(GeneratedMessageLite left, GeneratedMessageLite right);

    int getOffset(GeneratedMessageLite message);

    void decode(Object buffer, byte[] data, int offset, int length, SegmentCursor cursor) throws InvalidProtocolBufferException;

}
