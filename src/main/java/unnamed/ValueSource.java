package unnamed;

/**
 * Something that can be asked for its current value.
 */
public interface ValueSource {
    Object current();
}
