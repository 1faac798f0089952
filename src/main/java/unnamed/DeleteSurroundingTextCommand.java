/*
 * Immutable pair of deletion lengths, counted in characters on each side of the cursor. No checks
 * are made here, so the values pass through exactly as given.
 */
package unnamed;

/**
 * An edit that deletes lengthBeforeCursor characters before the cursor and lengthAfterCursor
 * characters after it (Compose's DeleteSurroundingTextCommand).
 */
public final class DeleteSurroundingTextCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }
}
