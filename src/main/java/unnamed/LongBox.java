/*
 * Wraps one mutable long, so every holder of the same box sees changes made through it.
 */
package unnamed;

/**
 * A mutable long.
 */
public final class LongBox {
    public long value;

    public LongBox(long value) {
        this.value = value;
    }
}
