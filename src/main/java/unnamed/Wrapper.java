/*
 * Pairs a value with the ValueSource it came from; both fields are set once and cannot be
 * reassigned.
 */
package unnamed;

/**
 * A value together with the source it came from; a reader takes the value, or the source's
 * current value.
 */
public final class Wrapper {
    public final Object value;
    public final ValueSource source;

    public Wrapper(Object value, ValueSource source) {
        this.value = value;
        this.source = source;
    }
}
