/*
 * Turns raw pointer events into drag start, move and stop calls on a DragObserver, tracking one
 * pointer at a time. invoke registers this object to receive the node's events and then suspends.
 * onPointerEvent then runs a small state machine over pointerId and dragging. onCancelPointerInput
 * resets that state. Only the Main pass is handled.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer handlers that turn gestures into calls on an observer, chosen by kind. Kind 1 follows one
 * drag: a press inside the node that then moves further than the touch slop starts the drag
 * (onStart with the press position), each move reports its delta (onDrag), and the release or a
 * cancel ends it (onStop). Written over the stand-in's raw pointer events: run as the block of
 * PointerModifiers.pointerInput, it takes the events of that node for as long as the node lives.
 */
public final class DragGestureHandler implements PointerInputEventHandler, PointerHandlerNode {
    public final byte kind;
    public final DragObserver observer;
    /**
     * -1 means no pointer is being tracked. Any other value is the id of the press being followed.
     */
    public long pointerId = -1L;
    /**
     * Packed Offsets. downPosition is where the press began; lastPosition is where the last
     * reported move ended.
     */
    public long downPosition;
    public long lastPosition;
    public boolean dragging;

    public DragGestureHandler(DragObserver observer, byte kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object scope, Continuation continuation) {
        ((PointerModifiers.InputNode) scope).receiveWith(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final void onPointerEvent(PointerEvent event, PointerEventPass pass, long size) {
        if (pass != PointerEventPass.Main) {
            return;
        }
        // size packs the width into the high 32 bits and the height into the low 32 bits, both as
        // ints. For example, a 1080 by 200 node gives width 1080 and height 200.
        int width = (int) (size >> 32);
        int height = (int) size;
        for (PointerInputChange change : event.changes) {
            if (this.pointerId == -1L) {
                float x = change.getX();
                float y = change.getY();
                // Tracking starts only on a new press strictly inside [0, width) by [0, height).
                // Presses on the right or bottom edge, or outside, are ignored.
                if (change.changedToDown() && x >= 0 && y >= 0 && x < width && y < height) {
                    this.pointerId = change.id;
                    this.downPosition = change.position;
                    this.lastPosition = change.position;
                    this.dragging = false;
                }
            } else if (change.id == this.pointerId && change.pressed) {
                long delta = Offset.minus(change.position, this.lastPosition);
                // The slop is 8 dp, converted with the system display density. At density 2.5, the
                // press must move more than 20 px from downPosition before a drag starts.
                if (!this.dragging && Offset.getDistance(Offset.minus(change.position, this.downPosition)) > 8.0F * Resources.getSystem().getDisplayMetrics().density) {
                    this.dragging = true;
                    this.observer.onStart(this.downPosition);
                    // The first delta is measured from the press point, so the distance travelled
                    // within the slop is not lost. Example: a press at (0,0) that moves to (25,0)
                    // reports onStart((0,0)) and then onDrag((25,0)).
                    delta = Offset.minus(change.position, this.downPosition);
                }
                if (this.dragging) {
                    // Changes are consumed only once dragging, so taps and small moves within the
                    // slop stay visible to other handlers.
                    change.consume();
                    this.observer.onDrag(delta);
                    // Updated only while dragging. Before the slop is crossed, the first delta is
                    // taken from downPosition instead.
                    this.lastPosition = change.position;
                }
            } else if (change.id == this.pointerId) {
                // The tracked pointer is no longer pressed, which is the release. onStop is called
                // only if a drag had started, and tracking is reset either way.
                if (this.dragging) {
                    change.consume();
                    this.observer.onStop();
                }
                this.pointerId = -1L;
                this.dragging = false;
            }
        }
    }

    @Override
    public final void onCancelPointerInput() {
        // A cancel also ends an active drag with onStop, so an observer always sees the same end
        // whether the finger lifts or the input is cancelled.
        if (this.dragging) {
            this.observer.onStop();
        }
        this.pointerId = -1L;
        this.dragging = false;
    }
}
