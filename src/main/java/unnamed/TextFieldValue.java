/*
 * Pairs a field's text with its packed selection; text.getClass() in the constructor makes a null
 * text throw a NullPointerException at once.
 */
package unnamed;

/**
 * The content of a text field: its text and its selection (a packed text range, start in the
 * high 32 bits, end in the low 32 bits).
 */
public final class TextFieldValue {
    public final String text;
    public final long selection;

    public TextFieldValue(String text, long selection) {
        text.getClass();
        this.text = text;
        this.selection = selection;
    }
}
