/*
 * Wraps a single string. On restore, saver casts the saved value to String, so any other type
 * throws ClassCastException.
 */
package unnamed;

/**
 * A piece of text (Compose's AnnotatedString, without styles). saver restores one from its saved
 * form, the text itself.
 */
public final class Item {
    public static final StateSaver saver = new StateSaver(saved -> new Item((String) saved));
    public final String text;

    public Item(String text) {
        this.text = text;
    }
}
