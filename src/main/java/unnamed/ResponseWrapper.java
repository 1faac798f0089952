package unnamed;

/**
 * Only passes the message to MessageHolder.
 */
public final class ResponseWrapper extends MessageHolder {
    public ResponseWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
