package unnamed;

import java.util.Objects;

/**
 * Stand-in for androidx.compose.foundation.text.modifiers.TextStringSimpleElement: the element
 * that puts a TextLayoutNode into a chain.
 */
public final class TextElement extends ModifierNodeElement {
    final String text;
    final TextStyle style;
    final int overflow;
    final boolean softWrap;
    final int maxLines;
    final int minLines;
    final long color;

    public TextElement(String text, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, long color) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.color = color;
    }

    @Override
    public ModifierNode create() {
        return new TextLayoutNode(this.text, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines, this.color);
    }

    @Override
    public void update(ModifierNode node) {
        TextLayoutNode text = (TextLayoutNode) node;
        text.text = this.text;
        text.style = this.style;
        text.overflow = this.overflow;
        text.softWrap = this.softWrap;
        text.maxLines = this.maxLines;
        text.minLines = this.minLines;
        text.color = this.color;
        // Every update remeasures here, even when only the color changed. Compose's
        // TextStringSimpleNode invalidates just the drawing in that case.
        text.invalidateMeasurement();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextElement)) {
            return false;
        }
        TextElement other = (TextElement) o;
        return Objects.equals(this.text, other.text) && Objects.equals(this.style, other.style) && this.overflow == other.overflow && this.softWrap == other.softWrap
                && this.maxLines == other.maxLines && this.minLines == other.minLines && this.color == other.color;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines, this.color);
    }
}
