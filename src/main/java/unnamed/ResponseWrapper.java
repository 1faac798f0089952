/*
 * Protobuf-lite Builder that adds nothing beyond passing the given message to the base
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ResponseWrapper extends GeneratedMessageLite.Builder {
    public ResponseWrapper(GeneratedMessageLite generatedMessageBase) {
        super(generatedMessageBase);
    }
}
