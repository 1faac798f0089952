/*
 * Finds grapheme boundaries with a fresh BreakIterator on each call. breaker returns null on every
 * path, so its callers must handle null.
 */
package unnamed;

import java.text.BreakIterator;

/**
 * Text helpers.
 */
public final class TextUtil {
    /**
     * The loaded emoji support (EmojiCompat), or null when none is loaded. This app bundles no
     * emoji support library, so none is.
     */
    public static CharBreaker breaker() {
        return null;
    }

    /**
     * The character boundary after index (Compose's findFollowingBreak), or -1 at the end of the
     * text.
     */
    public static int nextBoundary(int index, String text) {
        // A character instance treats a surrogate pair as one step, so following(0) on a text that
        // starts with such a pair gives 2, not 1. An index outside the text throws
        // IllegalArgumentException.
        BreakIterator characters = BreakIterator.getCharacterInstance();
        characters.setText(text);
        return characters.following(index);
    }
}
