/*
 * Protobuf parse failure for malformed UTF-8. invalidUtf8 returns a new instance with a fixed
 * message on each call and leaves the throw to the caller.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Thrown when bytes that should hold UTF-8 do not.
 */
public final class InvalidUtf8Exception extends InvalidProtocolBufferException {
    public InvalidUtf8Exception(String message) {
        super(message);
    }

    public static InvalidUtf8Exception invalidUtf8() {
        return new InvalidUtf8Exception("Protocol message had invalid UTF-8.");
    }
}
