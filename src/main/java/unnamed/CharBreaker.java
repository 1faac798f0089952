/*
 * Maps an index to the start of the emoji that contains it; a negative result means no emoji does.
 */
package unnamed;

/**
 * Emoji-aware character boundaries (EmojiCompat's getEmojiStart): the start of the emoji that
 * covers an index, or a negative value when none does.
 */
public interface CharBreaker {
    int preceding(String text, int index);
}
