/*
 * Lists the export formats; each constant pairs a file-name extension with the MIME type that
 * labels output in that format.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExportFormat {
    Csv("csv", "text/csv"),
    Json("json", "application/json");

    /**
     * Built once from values() when the class loads, so getEntries returns the same list every
     * call instead of cloning a new array.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String extension;
    private final String mimeType;

    ExportFormat(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
}
