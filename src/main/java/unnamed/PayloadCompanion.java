/*
 * Cuts a stored payload down for display and records both kinds of cut, and tells whether a text
 * is worth offering for copy or share.
 */
package unnamed;

/**
 * Builds the preview of a payload: the first SHOWN characters, with flags for a payload cut for
 * display and one that was stored cut (it ends with the truncation notice).
 */
public final class PayloadCompanion {
    /** How many characters of a payload the preview shows. */
    public static final int SHOWN = 12000;

    /** The notice that ends a payload that was stored cut. */
    public static final String TRUNCATION_NOTICE = "\n... truncated, enable full payloads in settings to keep everything";

    public static PayloadPreview fromPayload(PayloadCompanion companion, String payload) {
        boolean cutInStorage = payload.endsWith(TRUNCATION_NOTICE);
        // Example: a 15000-character payload gives its first 12000 characters, length 15000 and
        // cutForDisplay true. cutInStorage is judged on the whole text, so it holds even when the
        // notice falls past the shown part.
        boolean cutForDisplay = payload.length() > SHOWN;
        return new PayloadPreview(cutForDisplay ? payload.substring(0, SHOWN) : payload, payload.length(), cutForDisplay, cutInStorage);
    }

    /** Whether there is a payload text to copy or share. */
    public static boolean isValid(String text) {
        return text != null && !kotlin.text.StringsKt.isBlank(text);
    }

    /** Whether the full text can be offered for copying as well as sharing. */
    public static boolean isCopyAction(String text) {
        return isValid(text);
    }
}
