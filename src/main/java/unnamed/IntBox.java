/*
 * Holds one int in a public field that callers read and change directly.
 */
package unnamed;

/**
 * A mutable int.
 */
public final class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
