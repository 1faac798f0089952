package unnamed;

/**
 * Each format carries its file extension and MIME type.
 */
public enum ExportFormat {
    Csv("csv", "text/csv"),
    Json("json", "application/json");

    private static final EnumEntryList $ENTRIES = LazyFactory.enumEntries(values());
    private final String extension;
    private final String mimeType;

    ExportFormat(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
}
