package unnamed;

public enum Severity {
    Normal,
    Warning,
    Flat;

    /**
     * Built once from values(), so the entry order matches declaration order.
     */
    private static final EnumEntries $ENTRIES = LazyFactory.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
