package unnamed;

public enum ValidationFailure {
    TOO_SHORT,
    MISMATCH;

    private static final EntryList $ENTRIES = LazyFactory.entriesOf(values());

    /**
     * Returns the same cached entry list on every call, built once from values().
     */
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
