/*
 * Adds pointer input to a modifier: pointerInput appends an InputElement, and its create makes an
 * InputNode that holds the handler. The node starts the handler lazily on its first pointer event,
 * passing itself as both scope and continuation. It then forwards every later event and
 * cancellation to whatever receiver the running block registered. update compares handlers by
 * identity, and a new handler resets the node so the next event starts it afresh.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Modifier.pointerInput, written plainly for the stand-in: the handler's block runs on the first
 * event that reaches the node, with the node as its scope. A block that takes the stand-in's raw
 * pointer events hands the node its receiver (receiveWith) and stays suspended while the node
 * lives; the node then passes every event on to it. The key and the handler identify the element;
 * a new handler replaces the old one.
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
            // A change of key alone, with the same handler instance, leaves the running block and
            // its receiver in place.
            if (input.handler != this.handler) {
                input.reset();
                input.handler = this.handler;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof InputElement)) {
                return false;
            }
            InputElement other = (InputElement) o;
            // Handlers are compared by reference, matching identityHashCode in hashCode, so two
            // lambdas that look alike still count as different.
            return Objects.equals(this.key, other.key) && this.handler == other.handler;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.key) * 31 + System.identityHashCode(this.handler);
        }
    }

    public static final class InputNode extends ModifierNode implements PointerHandlerNode, Continuation {
        PointerInputEventHandler handler;
        PointerHandlerNode receiver;
        boolean started;

        InputNode(PointerInputEventHandler handler) {
            this.handler = handler;
        }

        // Called by the running block: from now on it gets this node's events.
        public void receiveWith(PointerHandlerNode receiver) {
            this.receiver = receiver;
        }

        @Override
        public void onPointerEvent(PointerEvent event, PointerEventPass pass, long size) {
            if (!this.started) {
                this.started = true;
                // The node passes itself twice: as the scope the block runs in, and as the
                // continuation whose resumeWith is called when the block ends.
                this.handler.invoke(this, this);
            }
            // Events that arrive before the block has called receiveWith are not delivered to
            // anything.
            if (this.receiver != null) {
                this.receiver.onPointerEvent(event, pass, size);
            }
        }

        @Override
        public void onCancelPointerInput() {
            if (this.receiver != null) {
                this.receiver.onCancelPointerInput();
            }
        }

        @Override
        public void onDetach() {
            reset();
        }

        // Stops the running block; the next event starts the handler again.
        void reset() {
            // Cancellation comes first, while the old receiver is still set, so that receiver sees
            // the cancellation before it is dropped.
            onCancelPointerInput();
            this.receiver = null;
            this.started = false;
        }

        @Override
        public CoroutineContext getContext() {
            // The block runs with no context elements.
            return EmptyCoroutineContext.INSTANCE;
        }

        // The block has ended: it takes no more events.
        @Override
        public void resumeWith(Object result) {
            this.receiver = null;
        }
    }
}
