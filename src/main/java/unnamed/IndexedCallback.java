/*
 * Callback that receives an IndexedItem together with its integer index.
 */
package unnamed;

public interface IndexedCallback {
    void accept(IndexedItem formatSelector, int index);
}
