/*
 * Serialization error for an unrecognised field index, with its message built from that index by
 * MiscUtils.concatIntString.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class UnknownFieldIndexException extends SerializationException {
    public UnknownFieldIndexException(int index) {
        super(MiscUtils.concatIntString(index, "An unknown field for index "));
    }
}
