/*
 * Message carrying one of two alternative changes: an upserted data point (field 1) or the uid of
 * a deleted one (field 2). Both share change_, and changeCase_ records which one is held, with 0
 * meaning neither. The getters test changeCase_ before casting, so reading the absent case gives
 * DataPointMessage's default instance or an empty string instead of throwing. The static block
 * builds the shared default instance and registers it with vs1 when the class loads.
 */
package unnamed;

public final class DataPointChangeMessage extends vs1 {
    private static final DataPointChangeMessage DEFAULT_INSTANCE;
    public static final int DELETE_UID_FIELD_NUMBER = 2;
    private static volatile xn3 PARSER = null;
    public static final int UPSERT_DATA_POINT_FIELD_NUMBER = 1;
    private Object change_;
    private int changeCase_ = 0;

    static {
        DataPointChangeMessage proto3DataDataPointChangeMessage = new DataPointChangeMessage();
        DEFAULT_INSTANCE = proto3DataDataPointChangeMessage;
        vs1.o(DataPointChangeMessage.class, proto3DataDataPointChangeMessage);
    }

    public final DataPointMessage getUpsertDataPoint() {
        return this.changeCase_ == 1 ? (DataPointMessage) this.change_ : DataPointMessage.getDefaultInstance();
    }

    /**
     * Answers the base class by the ordinal of method. 2 gives the schema naming change_,
     * changeCase_ and DataPointMessage, 3 a new instance, 4 a builder over the default, 5 the
     * default itself and 6 the parser.
     */
    @Override
    public final Object e(int method) {
        switch (StringBuilderUtils.toOrdinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new wz3(DEFAULT_INSTANCE, "", new Object[]{"change_", "changeCase_", DataPointMessage.class});
            case 3:
                return new DataPointChangeMessage();
            case 4:
                return new GeneratedMessageBaseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read again under the class lock,
                // so two racing threads create only one ss1.
                xn3 parser = PARSER;
                if (parser == null) {
                    synchronized (DataPointChangeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ss1();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Logger2.throwUnsupported();
                return null;
        }
    }

    public final String getDeleteUid() {
        return this.changeCase_ == 2 ? (String) this.change_ : "";
    }

    public final boolean hasUpsertDataPoint() {
        return this.changeCase_ == 1;
    }

    public final boolean hasDeleteUid() {
        return this.changeCase_ == 2;
    }
}
