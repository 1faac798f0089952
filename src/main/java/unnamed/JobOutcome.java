package unnamed;

public enum JobOutcome {
    NEVER,
    SUCCEEDED,
    FAILED;
    /**
     * Built once from values() in declaration order and shared by every getEntries call.
     */
    private static final EnumEntries2 ENTRIES = LazyFactory.entriesOf(values());

    public static EnumEntries2 getEntries() {
        return ENTRIES;
    }
}
