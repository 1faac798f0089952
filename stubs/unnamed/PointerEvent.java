package unnamed;

import java.util.List;

/**
 * Stand-in for androidx.compose.ui.input.pointer.PointerEvent: the changes of all pointers at one
 * moment, and the platform event they came from.
 */
public final class PointerEvent {
    public final List<PointerInputChange> changes;
    public final Object motionEvent;

    public PointerEvent(List changes, Object motionEvent) {
        this.changes = changes;
        this.motionEvent = motionEvent;
    }

    public List<PointerInputChange> getChanges() {
        return this.changes;
    }
}
