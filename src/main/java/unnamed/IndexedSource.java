/*
 * Index-based access used by IndexedInitializer for deferred lookups.
 */
package unnamed;

/**
 * Gives the element at an index.
 */
public interface IndexedSource {
    Object get(int index);
}
