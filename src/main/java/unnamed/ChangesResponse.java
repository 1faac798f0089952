/*
 * Defines a protobuf-lite message with a repeated list of ChangeItem entries, a has-more flag, a
 * next changes token and a token-expired flag, under field numbers one to four. A static
 * initializer creates and registers the default instance, which parseFrom and dynamicMethod use as
 * the template for parsing, building and describing the message.
 */
package unnamed;

public final class ChangesResponse extends GeneratedMessageLite {

    public static final int CHANGES_FIELD_NUMBER = 1;
    public static final int CHANGES_TOKEN_EXPIRED_FIELD_NUMBER = 4;
    public static final int HAS_MORE_FIELD_NUMBER = 2;
    public static final int NEXT_CHANGES_TOKEN_FIELD_NUMBER = 3;
    private static final ChangesResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean changesTokenExpired_;
    private boolean hasMore_;
    /**
     * Fields start with non-null defaults, so a message parsed without them still returns these
     * values from the getters.
     */
    private RepeatedList changes_ = DefaultValues.EMPTY;
    private String nextChangesToken_ = "";

    static {
        ChangesResponse defaultInstance = new ChangesResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChangesResponse.class, defaultInstance);
    }

    public static ChangesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ChangesResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // Each ordinal returns one generated-message artifact: the constant byte 1, null, the
        // field layout, a new empty message, a builder, the default instance, or the lazily
        // created parser.
        switch (MethodToId.toOrdinal(methodId)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"bitField0_", "changes_", ChangeItem.class, "hasMore_", "nextChangesToken_", "changesTokenExpired_"}
                );
            case 3:
                return new ChangesResponse();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // rechecked under the class lock so only one parser is stored even if threads
                // race.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChangesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                CoroutineLogger.fail();
                return null;
        }
    }

    public final RepeatedList getChanges() {
        return this.changes_;
    }

    public final boolean isChangesTokenExpired() {
        return this.changesTokenExpired_;
    }

    public final boolean isHasMore() {
        return this.hasMore_;
    }

    public final String getNextChangesToken() {
        return this.nextChangesToken_;
    }
}
