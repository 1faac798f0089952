/*
 * Returns the handle's current position from the selection manager on every call, with nothing
 * cached, so the answer follows the selection as it changes.
 */
package unnamed;

/**
 * The current position of one selection handle of a text field.
 */
public final class HandlePositionProvider implements OffsetProvider {
    public final SelectionManager manager;
    public final boolean isStartHandle;

    public HandlePositionProvider(SelectionManager manager, boolean isStartHandle) {
        this.manager = manager;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final long provide() {
        return this.manager.handlePosition(this.isStartHandle);
    }
}
