/*
 * A mutable holder whose two public fields are written directly and read through the accessors of
 * the same names, which return whatever was stored last.
 */
package unnamed;

/**
 * What a text field knows about itself after layout: the node it is laid out in and its text
 * layout. Both are null until the field has been measured.
 */
public final class TextFieldStateHolder {
    public LayoutNode layoutCoordinates;
    public LayoutResultHolder layoutResult;

    public final LayoutNode layoutCoordinates() {
        return this.layoutCoordinates;
    }

    public final LayoutResultHolder layoutResult() {
        return this.layoutResult;
    }
}
