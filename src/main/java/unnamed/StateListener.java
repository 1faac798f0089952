/*
 * Listener with an active flag and default no-op callbacks for bounds changes and for items being
 * shown or hidden.
 */
package unnamed;

public interface StateListener {
    boolean isActive();

    void setActive(boolean active);

    default void onChanged(Rect2 bounds) {
    }

    default void onShown(ObservedItem view) {
    }

    default void onHidden(ObservedItem view) {
    }
}
