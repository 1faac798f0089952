/*
 * Three button sizes, each pairing a float height with an integer text size; Medium and Small
 * share a height and differ only in text size.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonSize {
    Regular(50.0f, 15),
    Medium(44.0f, 15),
    Small(44.0f, 14);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final float height;
    private final int textSize;

    private ButtonSize(float height, int textSize) {
        this.height = height;
        this.textSize = textSize;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final float getHeight_D9Ej5fM$app() {
        return this.height;
    }

    public final int getTextSize$app() {
        return this.textSize;
    }
}
