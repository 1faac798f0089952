package unnamed;

/**
 * The message is built from the field index that could not be decoded.
 */
public final class UnknownFieldIndexException extends DecodingException {
    public UnknownFieldIndexException(int index) {
        super(MiscUtils.concatIntString(index, "An unknown field for index "));
    }
}
