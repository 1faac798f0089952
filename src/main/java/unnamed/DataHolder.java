/*
 * Holds a single WaiterNode reference, fixed at construction.
 */
package unnamed;

public final class DataHolder {
    public final WaiterNode source;

    public DataHolder(WaiterNode waiterNode) {
        this.source = waiterNode;
    }
}
