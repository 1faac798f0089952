package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Objects;

/**
 * Modifier.pointerInput, written plainly for the stand-in: the handler is fed the pointer events
 * that reach the node (it takes them as a PointerHandlerNode). The key and the handler identify
 * the element; a new handler replaces the old one.
 */
public final class PointerModifiers {
    private PointerModifiers() {
    }

    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return modifier.then(new InputElement(key, handler));
    }

    static final class InputElement extends ModifierNodeElement {
        final Object key;
        final PointerInputEventHandler handler;

        InputElement(Object key, PointerInputEventHandler handler) {
            this.key = key;
            this.handler = handler;
        }

        @Override
        public ModifierNode create() {
            return new InputNode(this.handler);
        }

        @Override
        public void update(ModifierNode node) {
            InputNode input = (InputNode) node;
            if (input.handler != this.handler) {
                ((PointerHandlerNode) input.handler).onCancelPointerInput();
                input.handler = this.handler;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof InputElement)) {
                return false;
            }
            InputElement other = (InputElement) o;
            return Objects.equals(this.key, other.key) && this.handler == other.handler;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.key) * 31 + System.identityHashCode(this.handler);
        }
    }

    static final class InputNode extends ModifierNode implements PointerHandlerNode {
        PointerInputEventHandler handler;

        InputNode(PointerInputEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onPointerEvent(PointerEvent event, PointerEventPass pass, long size) {
            ((PointerHandlerNode) this.handler).onPointerEvent(event, pass, size);
        }

        @Override
        public void onCancelPointerInput() {
            ((PointerHandlerNode) this.handler).onCancelPointerInput();
        }
    }
}
