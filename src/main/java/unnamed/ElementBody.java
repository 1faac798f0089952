/*
 * Callback that ElementInitializer calls with its stored source and value.
 */
package unnamed;

/**
 * Builds an element from a source and an int.
 */
public interface ElementBody {
    Object build(ElementSource source, int value);
}
