/*
 * Reads one protobuf field that the message schema does not know and stores it in an UnknownFields
 * set under its wire tag. parseUnknownField splits the tag, reads the payload for the wire type
 * and stores it. For groups, it recurses until the end-group tag appears. getMutableUnknownFields
 * replaces the shared EMPTY set with a new mutable one before anything is added.
 */
package unnamed;

public final class UnknownFieldUtil {

    public static UnknownFields getMutableUnknownFields(Object message) {
        MessageBase msg;
        UnknownFields fields;

        // message must be a MessageBase, or the cast throws ClassCastException.
        msg = (MessageBase) message;
        fields = msg.unknownFields;

        // EMPTY is compared by reference. It is replaced by a mutable set with room for 8 entries,
        // which is stored back so later calls reuse it.
        if (fields == UnknownFields.EMPTY) {
            fields = new UnknownFields(0, new int[8], new Object[8], true);
            msg.unknownFields = fields;
        }
        return fields;
    }

    /**
     * message is cast to UnknownFields. recursionDepth counts the group levels above this call.
     */
    public static boolean parseUnknownField(int recursionDepth, FieldReader contextObj, Object message) {
        try {
            CodedInput reader;
            boolean hasNext;
            int i, tag, fieldNumber;
            long varint;
            ByteData bytes;

            tag = contextObj.tag;
            reader = (CodedInput) contextObj.input;
            // For example, tag 26 gives field number 3 and wire type 2.
            fieldNumber = tag >>> 3;
            // wire type
            i = tag & 7;
            // WIRETYPE_VARINT
            if (i != 0) {
                // WIRETYPE_FIXED64
                if (i != 1) {
                    // WIRETYPE_LENGTH_DELIMITED
                    if (i != 2) {
                        // WIRETYPE_START_GROUP
                        if (i != 3) {
                            // WIRETYPE_END_GROUP
                            if (i != 4) {
                                // WIRETYPE_FIXED32
                                if (i != 5) {
                                    // Wire types 6 and 7 are rejected.
                                    throw ProtocolBufferException.invalidWireType();
                                }
                                contextObj.requireWireType(5);
                                int v5 = reader.readFixed32();
                                // (fieldNumber << 3) | WIRETYPE_FIXED32
                                ((UnknownFields) message).storeField(fieldNumber << 3 | 5, Integer.valueOf(v5));
                                return true;
                            }
                            // An end-group returns false so the loop of the enclosing group stops.
                            // Its tag stays in contextObj.tag for the check below.
                            return false;
                        }
                        // WIRETYPE_START_GROUP
                        UnknownFields g = new UnknownFields(0, new int[8], new Object[8], true);
                        // (fieldNumber << 3) | WIRETYPE_END_GROUP
                        int fieldNumberAndEndGroupTag = (fieldNumber << 3) | 4;
                        int recursionL2 = recursionDepth + 1;
                        // A call at depth 98 nests to 99 and continues. A call at depth 99 reaches
                        // 100 and throws.
                        if (recursionL2 >= 100) {
                            throw new ProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                        }
                        while (true) {
                            // The loop ends when readFieldNumber returns Integer.MAX_VALUE or a
                            // nested call returns false on an end-group.
                            if (contextObj.readFieldNumber() == Integer.MAX_VALUE) break;
                            hasNext = parseUnknownField(recursionL2, contextObj, g);
                            if (!hasNext) {
                                break;
                            }
                        }
                        // The last tag read must be this field's end-group tag, for example 28 for
                        // field 3. Otherwise the input is rejected.
                        if (fieldNumberAndEndGroupTag != contextObj.tag) {
                            throw new ProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                        }
                        // Stops changes to the group set before it is stored.
                        if (g.mutable) {
                            g.mutable = false;
                        }
                        int fieldNumberAndStartGroupTag = (fieldNumber << 3) | 3;
                        ((UnknownFields) message).storeField(fieldNumberAndStartGroupTag, g);
                        return true;
                    }
                    bytes = contextObj.readBytes();
                    // (fieldNumber << 3) | WIRETYPE_LENGTH_DELIMITED
                    ((UnknownFields) message).storeField(fieldNumber << 3 | 2, bytes);
                    return true;
                }
                contextObj.requireWireType(1);
                varint = reader.readFixed64();
                // (fieldNumber << 3) | WIRETYPE_FIXED64
                ((UnknownFields) message).storeField(fieldNumber << 3 | 1, varint);
                return true;
            }
            contextObj.requireWireType(0);
            // The varint is stored as a long.
            varint = reader.readInt64();
            // (fieldNumber << 3) | WIRETYPE_VARINT
            ((UnknownFields) message).storeField(fieldNumber << 3, varint);
            return true;
        } catch (Throwable error) {
            // Errors from the reader propagate unchanged, with checked exceptions included, and
            // nothing is wrapped.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so it is never checked and any Throwable is rethrown as it is.
        throw (T) thrown;
    }
}
