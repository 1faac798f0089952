/*
 * Reads one height from an Android Layout: the line holding an offset is found, and its bottom
 * minus its top is the height in pixels.
 */
package unnamed;

import android.text.Layout;

/**
 * Measurements read from a text layout.
 */
public final class TextLayouts {
    private TextLayouts() {
    }

    // Height in pixels of the line that holds the character at offset.
    public static float lineHeightAt(Layout layout, int offset) {
        int line = layout.getLineForOffset(offset);
        return (float) (layout.getLineBottom(line) - layout.getLineTop(line));
    }
}
