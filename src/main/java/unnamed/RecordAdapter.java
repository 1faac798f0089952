/*
 * Carries a RecordPayload into a RecordNode. create builds a fresh node holding the payload.
 * update puts the current payload on an existing node and then calls ResultUtils.refresh on it.
 * equals compares payloads by reference, while hashCode uses the payload's own hashCode.
 */
package unnamed;

public final class RecordAdapter extends NodeElement {
    public final RecordPayload payload;

    public RecordAdapter(RecordPayload recordPayload) {
        this.payload = recordPayload;
    }

    @Override
    public final ModifierNode create() {
        RecordNode bodyMapNode = new RecordNode();
        bodyMapNode.payload = this.payload;
        return bodyMapNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // Throws ClassCastException if the node was not made by create.
        RecordNode bodyMapNode = (RecordNode) modifierNode;
        bodyMapNode.payload = this.payload;
        ResultUtils.refresh(bodyMapNode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RecordAdapter) || this.payload != ((RecordAdapter) other).payload) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.payload.hashCode();
    }
}
