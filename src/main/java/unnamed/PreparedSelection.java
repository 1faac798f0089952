/*
 * Finds word boundaries for keyboard commands by running a word BreakIterator over the content
 * text from the cursor.
 */
package unnamed;

import java.text.BreakIterator;

/**
 * A text field's text and selection while a key command is worked out (Compose's
 * TextFieldPreparedSelection). The selection packs the start in the high 32 bits and the end,
 * the cursor, in the low 32 bits.
 */
public final class PreparedSelection {
    public final Item content;
    public final long selection;

    public PreparedSelection(Item content, long selection) {
        this.content = content;
        this.selection = selection;
    }

    /**
     * The start of the word before the cursor, or null when there is none.
     */
    public final Integer pendingOffset() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(this.content.text);
        // The mask keeps the cursor. For example, in "hello world" with the cursor at 8, preceding
        // returns 6; at cursor 0 it returns DONE, which gives null.
        int start = words.preceding((int) (this.selection & 4294967295L));
        return start == BreakIterator.DONE ? null : start;
    }
}
