/*
 * Follows one pointer from down to up on the Main pass. When that press ends and no inner handler
 * has consumed it, the node asks the hosting view to drop its focused input. Between events the
 * only state kept is downId.
 */
package unnamed;

/**
 * The element a full-screen panel (UiComponents.TitledPanel) puts under its content: a tap on the
 * panel that no control inside it takes clears the text focus, so the field that had the keyboard
 * lets it go. (Its code is not in the source; written from its one caller.)
 */
public final class ClickHandler extends ModifierNodeElement {
    @Override
    public final ModifierNode create() {
        return new Node();
    }

    @Override
    public final void update(ModifierNode node) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClickHandler;
    }

    @Override
    public int hashCode() {
        return ClickHandler.class.hashCode();
    }

    static final class Node extends ModifierNode implements PointerHandlerNode {
        /**
         * A value of -1 means no press is being tracked; a later down of any pointer overwrites
         * it.
         */
        long downId = -1;

        @Override
        public void onPointerEvent(PointerEvent event, PointerEventPass pass, long size) {
            // Other passes are ignored, so each change is looked at only once per event.
            if (pass != PointerEventPass.Main) {
                return;
            }
            for (PointerInputChange change : event.changes) {
                if (change.changedToDown()) {
                    this.downId = change.id;
                } else if (change.id == this.downId && change.changedToUp()) {
                    this.downId = -1;
                    ComposeView host = this.layoutNode != null ? this.layoutNode.owner : null;
                    // A consumed up means a control inside took the tap; with no host, or no
                    // focused input, there is nothing to clear.
                    if (!change.isConsumed() && host != null && host.focusedInput != null) {
                        host.setFocusedInput(null);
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
