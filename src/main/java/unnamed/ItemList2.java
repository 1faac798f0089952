/*
 * Immutable pair of an item list and an enabled flag, set once by the constructor.
 */
package unnamed;

import java.util.List;

public final class ItemList2 {
    public final List items;
    public final boolean enabled;

    public ItemList2(boolean enabled, List items) {
        this.items = items;
        this.enabled = enabled;
    }
}
