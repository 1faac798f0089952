package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for androidx.compose.foundation.ClickableElement with its ClickableNode: a tap (down
 * and up inside the bounds, not taken by another node such as a scroll) runs onClick while
 * enabled. Interaction source, indication and role are kept for equality and reports only.
 */
public final class ClickableElement extends ModifierNodeElement {
    final Object interactionSource;
    final Object indication;
    final boolean useLocalIndication;
    final boolean enabled;
    final String onClickLabel;
    final Object role;
    final Function0 onClick;

    public ClickableElement(Object interactionSource, Object indication, boolean useLocalIndication, boolean enabled, String onClickLabel, Object role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.useLocalIndication = useLocalIndication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public ModifierNode create() {
        return new ClickableNode(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((ClickableNode) node).element = this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClickableElement)) {
            return false;
        }
        ClickableElement other = (ClickableElement) o;
        return this.interactionSource == other.interactionSource && java.util.Objects.equals(this.indication, other.indication) && this.useLocalIndication == other.useLocalIndication
                && this.enabled == other.enabled && java.util.Objects.equals(this.onClickLabel, other.onClickLabel) && java.util.Objects.equals(this.role, other.role)
                && this.onClick == other.onClick;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.interactionSource, this.indication, this.useLocalIndication, this.enabled, this.onClickLabel, this.role, System.identityHashCode(this.onClick));
    }

    /** The node: remembers a down, clicks on the matching up. */
    public static final class ClickableNode extends ModifierNode implements PointerHandlerNode {
        ClickableElement element;
        long downId = -1;

        ClickableNode(ClickableElement element) {
            this.element = element;
        }

        public boolean isEnabled() {
            return this.element.enabled;
        }

        public String getLabel() {
            return this.element.onClickLabel;
        }

        /** Runs the click as a tap would (for runs and reports). */
        public void performClick() {
            if (this.element.enabled) {
                this.element.onClick.invoke();
            }
        }

        /**
         * Only pointer taps click here. Compose's ClickableNode also clicks when the Enter or
         * D-pad centre key is released, and shows a press indication.
         */
        @Override
        public void onPointerEvent(PointerEvent event, PointerEventPass pass, long size) {
            if (pass != PointerEventPass.Main || !this.element.enabled) {
                return;
            }
            int width = (int) (size >> 32);
            int height = (int) size;
            for (PointerInputChange change : event.changes) {
                // The down is only remembered, not consumed, whereas Compose's tap detection
                // consumes it.
                if (change.changedToDown()) {
                    this.downId = change.id;
                } else if (change.id == this.downId) {
                    float x = change.getX();
                    float y = change.getY();
                    boolean inside = x >= 0 && y >= 0 && x < width && y < height;
                    if (change.isConsumed() || !inside && change.pressed) {
                        this.downId = -1;
                    } else if (change.changedToUp()) {
                        this.downId = -1;
                        if (inside) {
                            change.consume();
                            this.element.onClick.invoke();
                        }
                    }
                }
            }
        }

        @Override
        public void onCancelPointerInput() {
            this.downId = -1;
        }
    }
}
