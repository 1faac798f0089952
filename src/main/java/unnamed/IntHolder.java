/*
 * One public int that whoever holds the instance updates in place.
 */
package unnamed;

/**
 * A mutable int counter.
 */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
