/*
 * Provides an ItemEntry for a given index.
 */
package unnamed;

public interface IndexedProvider
{
    ItemEntry get(final int index);
}
