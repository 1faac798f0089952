/*
 * Holds a HeldState that can be read, replaced, or copied into a new holder.
 */
package unnamed;

public interface StateHolder2 {
    HeldState getState();

    void setState(HeldState state);

    StateHolder2 copy();
}
