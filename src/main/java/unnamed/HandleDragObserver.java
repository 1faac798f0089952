/*
 * Converts pointer moves on one handle into selection offsets through the field's Android text
 * Layout. onStart records where the drag begins and zeroes the distance. Each onDrag adds its
 * delta and recomputes the dragged end, and onStop clears both fields. Positions are packed into a
 * long, with the x float bits in the high 32 bits and the y float bits in the low; selections are
 * packed the same way, with the start in the high bits and the end in the low.
 */
package unnamed;

import android.text.Layout;

/**
 * Drags one selection handle of a text field: the handle follows the pointer, and its end of the
 * selection moves to the character under it (the other end stays).
 */
public final class HandleDragObserver implements DragObserver {
    public final SelectionManager manager;
    public final boolean isStartHandle;
    // Where the drag started, inside the handle's line, and how far it has moved since.
    public long dragBeginPosition;
    public long dragTotalDistance;

    public HandleDragObserver(SelectionManager manager, boolean isStartHandle) {
        this.manager = manager;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final void onStart(long startPoint) {
        // The handle position is packed, so x is read from the high float bits and y from the low.
        long handle = this.manager.handlePosition(this.isStartHandle);
        long selection = this.manager.currentValue().selection;
        // The start handle uses the high half of the selection and the end handle uses the low
        // half.
        int offset = (int) (this.isStartHandle ? selection >> 32 : selection);
        // The handle sits on the bottom of its line; the drag is followed from the middle of the
        // line so that the line under the pointer is the handle's own line at first.
        float lineHeight = TextLayouts.lineHeightAt(this.manager.fieldState.layoutResult().value, offset);
        // A handle at (40, 60) on a 20px line starts the drag at (40, 50).
        this.dragBeginPosition = PointerInputChange.offset(Float.intBitsToFloat((int) (handle >> 32)), Float.intBitsToFloat((int) handle) - lineHeight / 2.0F);
        this.dragTotalDistance = 0L;
    }

    @Override
    public final void onDrag(long delta) {
        // Deltas are summed rather than applied to the handle, so the position stays measured from
        // the line's middle.
        this.dragTotalDistance = Offset.plus(this.dragTotalDistance, delta);
        long position = Offset.plus(this.dragBeginPosition, this.dragTotalDistance);
        Layout layout = this.manager.fieldState.layoutResult().value;
        // y is truncated to a whole pixel. Android's getLineForVertical maps points above the text
        // to the first line and points below it to the last.
        int line = layout.getLineForVertical((int) Float.intBitsToFloat((int) position));
        int offset = layout.getOffsetForHorizontal(line, Float.intBitsToFloat((int) (position >> 32)));
        TextFieldValue value = this.manager.currentValue();
        long selection = value.selection;
        // Only the dragged end changes and the other end keeps its value. The start can therefore
        // pass the end, which gives a reversed selection.
        long start = this.isStartHandle ? offset : selection >> 32;
        // The int cast keeps the low 32 bits, which hold the end.
        long end = this.isStartHandle ? (int) selection : offset;
        // The mask keeps a negative int from spilling into the start bits.
        long moved = start << 32 | end & 0xffffffffL;
        // No callback while the offset stays the same, so moves within one character emit nothing.
        if (moved != selection) {
            this.manager.onValueChange.invoke(new TextFieldValue(value.text, moved));
        }
    }

    @Override
    public final void onStop() {
        // onStart sets both fields again before the next drag uses them.
        this.dragBeginPosition = 0L;
        this.dragTotalDistance = 0L;
    }
}
