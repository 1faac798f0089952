/*
 * Holds one text field's value and its state holder, and turns the selection in that value into
 * handle anchors by using the field's Android Layout.
 */
package unnamed;

import android.text.Layout;

import kotlin.jvm.functions.Function1;

/**
 * The selection of one text field: the field's current value, what its layout knows, and where
 * its selection handles sit. Changes go out through onValueChange; the field hands the new value
 * back in value.
 */
public final class SelectionManager {
    public TextFieldStateHolder fieldState;
    public TextFieldValue value;
    public final Function1 onValueChange;

    public SelectionManager(TextFieldStateHolder fieldState, TextFieldValue value, Function1 onValueChange) {
        // getClass throws NullPointerException on null, so a null value or callback fails at
        // construction.
        value.getClass();
        onValueChange.getClass();
        this.fieldState = fieldState;
        this.value = value;
        this.onValueChange = onValueChange;
    }

    public final TextFieldValue currentValue() {
        return this.value;
    }

    /**
     * A handle sits under its end of the selection: at the horizontal position of that offset, on
     * the bottom of its line, in the field's coordinates. The field must have been laid out.
     */
    public final long handlePosition(boolean isStartHandle) {
        long selection = this.value.selection;
        // The selection packs its start in the high 32 bits and its end in the low 32. A selection
        // from 3 to 7 gives offset 3 for the start handle and 7 for the end handle.
        int offset = (int) (isStartHandle ? selection >> 32 : selection);
        Layout layout = this.fieldState.layoutResult().value;
        int line = layout.getLineForOffset(offset);
        return PointerInputChange.offset(layout.getPrimaryHorizontal(offset), (float) layout.getLineBottom(line));
    }
}
