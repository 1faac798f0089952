/*
 * Immutable value that holds a preview text with a total length and two flags saying whether the
 * text was cut for display or in storage. A shared pretty-printing Json instance sits beside it.
 */
package unnamed;

public final class PayloadPreview {
    public static final PayloadCompanion Companion = new PayloadCompanion();
    public static final kotlinx.serialization.json.Json prettyJson = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new DefaultSource((byte) 9));
    public final boolean cutForDisplay;
    public final boolean cutInStorage;
    public final String text;
    public final int totalLength;

    /**
     * Fields are stored as given, but text must be non-null because equals and hashCode
     * dereference it.
     */
    public PayloadPreview(String str, int i, boolean z, boolean z2) {
        this.text = str;
        this.totalLength = i;
        this.cutForDisplay = z;
        this.cutInStorage = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayloadPreview)) {
            return false;
        }
        PayloadPreview payloadPreview = (PayloadPreview) obj;
        // Compares the same four fields that hashCode mixes in, so equal previews always hash
        // alike.
        return this.text.equals(payloadPreview.text) && this.totalLength == payloadPreview.totalLength && this.cutForDisplay == payloadPreview.cutForDisplay && this.cutInStorage == payloadPreview.cutInStorage;
    }

    public final int hashCode() {
        // Chains a base-31 hash over text, then totalLength, then cutForDisplay, and adds
        // cutInStorage last.
        return Boolean.hashCode(this.cutInStorage) + HashUtils.combineBoolean(HashUtils.combineInt(this.totalLength, this.text.hashCode() * 31, 31), 31, this.cutForDisplay);
    }

    public final String toString() {
        return "PayloadPreview(text=" + this.text + ", totalLength=" + this.totalLength + ", cutForDisplay=" + this.cutForDisplay + ", cutInStorage=" + this.cutInStorage + ")";
    }
}
