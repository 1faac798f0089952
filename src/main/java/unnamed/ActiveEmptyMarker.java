/*
 * Represents a state that is always active and never cancelled; it is itself a linked list head
 * and returns itself from getSelf.
 */
package unnamed;

public final class ActiveEmptyMarker extends LinkedListHead implements IncompleteState {
    @Override
    public ActiveEmptyMarker getSelf() {
        return this;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
